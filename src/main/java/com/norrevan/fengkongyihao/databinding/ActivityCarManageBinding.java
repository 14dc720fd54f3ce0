/*
 * Holds the views of the car management screen and keeps some of them in step with a DataCars
 * object, a Device object and an EventClick handler. Two static tables map layout slots to views
 * and to an included map sub-layout, and the constructor resolves every slot once and then calls
 * invalidateAll. Setters and property-change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads the current car, device and handler, recomputes only the
 * values whose bits are set, writes them to the views, and then runs the included map binding.
 * After construction every update of mDirtyFlags happens inside synchronized(this).
 */
package com.norrevan.fengkongyihao.databinding;

import android.view.View;

import com.norrevan.fengkongyihao.R;

/**
 * Instances come from the static inflate or bind methods, and bind refuses a view whose tag does
 * not name this layout.
 */
public class ActivityCarManageBinding extends android.databinding.ViewDataBinding {
        /**
         * Slot table for included layouts, sized to the 74 binding slots; only the root slot 0
         * includes a layout, placing the subpage_map binding at slot 27.
         */
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Maps view ids to slots 28 through 73, so views that carry an id but no bound expression
         * are still found by mapBindings and exposed as fields.
         */
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            // The size 74 must match the slot count passed to mapBindings in the constructor and
            // must cover the highest slot used, 73.
            sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(74);
            // The three arguments after the parent slot are parallel arrays: the include's layout
            // name, the slot it fills and its layout resource.
            sIncludes.setIncludes(0,
            new String[] {"subpage_map"},
            new int[] {27},
            new int[] {R.layout.subpage_map});
            // Slots 0 through 26 are absent from this table; those views are found through binding
            // tags in the layout instead, which is why the constructor clears their tags.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.header, 28);
            sViewsWithIds.put(R.id.tx__RealTimeSupervise, 29);
            sViewsWithIds.put(R.id.line__RealTimeSupervise, 30);
            sViewsWithIds.put(R.id.tx_list_btn, 31);
            sViewsWithIds.put(R.id.line_list_btn, 32);
            sViewsWithIds.put(R.id.tx_RealTimeTrack, 33);
            sViewsWithIds.put(R.id.line_RealTimeTrack, 34);
            sViewsWithIds.put(R.id.tx_follow, 35);
            sViewsWithIds.put(R.id.line_follow, 36);
            sViewsWithIds.put(R.id.btn_allmap, 37);
            sViewsWithIds.put(R.id.view_show, 38);
            sViewsWithIds.put(R.id.Icon_Location, 39);
            sViewsWithIds.put(R.id.search_input, 40);
            sViewsWithIds.put(R.id.Icon_DropDown, 41);
            sViewsWithIds.put(R.id.tx_CityName, 42);
            sViewsWithIds.put(R.id.tx_CityCount, 43);
            sViewsWithIds.put(R.id.btn_daojishi, 44);
            sViewsWithIds.put(R.id.item_info, 45);
            sViewsWithIds.put(R.id.Lin_carTrcakDevice, 46);
            sViewsWithIds.put(R.id.Re_deviceName, 47);
            sViewsWithIds.put(R.id.tx_number, 48);
            sViewsWithIds.put(R.id.tx_TrackingTime, 49);
            sViewsWithIds.put(R.id.tx_stuteFlex, 50);
            sViewsWithIds.put(R.id.view_trackcarline, 51);
            sViewsWithIds.put(R.id.lin_tarckcar, 52);
            sViewsWithIds.put(R.id.tx_zhuangtai, 53);
            sViewsWithIds.put(R.id.tx_LocationTime, 54);
            sViewsWithIds.put(R.id.tx_acc, 55);
            sViewsWithIds.put(R.id.tx_SignalTime, 56);
            sViewsWithIds.put(R.id.tx_tongyou, 57);
            sViewsWithIds.put(R.id.view_trackCarline1, 58);
            sViewsWithIds.put(R.id.tx_TrackingFrequency, 59);
            sViewsWithIds.put(R.id.Lin_OneCar, 60);
            sViewsWithIds.put(R.id.Lin_car, 61);
            sViewsWithIds.put(R.id.view_fengexian, 62);
            sViewsWithIds.put(R.id.view_carline, 63);
            sViewsWithIds.put(R.id.carinfoListview, 64);
            sViewsWithIds.put(R.id.Lin_list, 65);
            sViewsWithIds.put(R.id.pull_to_refresh, 66);
            sViewsWithIds.put(R.id.lv_carlist, 67);
            sViewsWithIds.put(R.id.Lin_track, 68);
            sViewsWithIds.put(R.id.pull_to_refresh_track, 69);
            sViewsWithIds.put(R.id.lv_carlistTrack, 70);
            sViewsWithIds.put(R.id.Lin_Flow, 71);
            sViewsWithIds.put(R.id.pull_to_refresh_Flow, 72);
            sViewsWithIds.put(R.id.lv_carlistFlow, 73);
        }
        // views
        public final components.CTextView IconDropDown;
        public final components.CTextView IconLocation;
        public final android.widget.LinearLayout LinCar;
        public final android.widget.LinearLayout LinCarTrcakDevice;
        public final android.widget.LinearLayout LinFlow;
        public final android.widget.LinearLayout LinList;
        public final android.widget.LinearLayout LinOneCar;
        public final android.widget.LinearLayout LinTrack;
        public final android.widget.RelativeLayout ReDeviceName;
        public final android.widget.RelativeLayout RelaAddress;
        public final android.widget.LinearLayout btnAllCountry;
        public final android.widget.LinearLayout btnAllmap;
        public final components.CTextView btnBackDetails;
        public final android.widget.ImageButton btnCarFlex;
        public final android.widget.TextView btnChangeFrequency;
        public final android.widget.TextView btnCloseTrack;
        public final android.widget.TextView btnDaojishi;
        public final components.CTextView btnDeviceDetails;
        public final android.widget.TextView btnDeviceRoute;
        public final android.widget.LinearLayout btnFlow;
        public final android.widget.RelativeLayout btnListCar;
        public final android.widget.RelativeLayout btnListFollow;
        public final android.widget.RelativeLayout btnListMap;
        public final android.widget.RelativeLayout btnListTrack;
        public final android.widget.TextView btnOpenTrack;
        public final android.widget.LinearLayout btnSeeDetails;
        public final components.CTextView btnShowItem;
        public final android.widget.ListView carinfoListview;
        public final components.CTextView ctFlow;
        public final android.widget.RelativeLayout header;
        public final components.CViewPager itemInfo;
        public final components.CTextView leftHeader;
        public final android.widget.LinearLayout linTarckcar;
        public final android.view.View lineFollow;
        public final android.view.View lineListBtn;
        public final android.view.View lineRealTimeSupervise;
        public final android.view.View lineRealTimeTrack;
        public final android.widget.ListView lvCarlist;
        public final android.widget.ListView lvCarlistFlow;
        public final android.widget.ListView lvCarlistTrack;
        /**
         * Binding for the included subpage_map layout; it keeps its own dirty state, so
         * invalidateAll, hasPendingBindings and executeBindings each forward to it.
         */
        public final com.norrevan.fengkongyihao.databinding.SubpageMapBinding mapPart;
        /**
         * Root view at slot 0; its lookup tag is cleared in the constructor and setRootTag then
         * marks the root with this binding.
         */
        private final android.widget.RelativeLayout mboundView0;
        /**
         * Container at slot 14 whose visibility follows device.visibility in executeBindings.
         */
        private final android.widget.LinearLayout mboundView14;
        public final android.support.v4.widget.SwipeRefreshLayout pullToRefresh;
        public final android.support.v4.widget.SwipeRefreshLayout pullToRefreshFlow;
        public final android.support.v4.widget.SwipeRefreshLayout pullToRefreshTrack;
        public final components.CTextView searchBtn;
        public final android.widget.TextView searchInput;
        public final android.widget.LinearLayout switchBtn;
        public final android.widget.TextView txAcc;
        public final android.widget.TextView txCarDeviceName;
        public final android.widget.TextView txCarOwner;
        public final android.widget.TextView txCarPlate;
        public final android.widget.TextView txCityCount;
        public final android.widget.TextView txCityName;
        public final android.widget.TextView txDeviceName;
        public final android.widget.TextView txDianliang;
        public final android.widget.TextView txFollow;
        public final android.widget.TextView txListBtn;
        public final android.widget.TextView txLocationTime;
        public final android.widget.TextView txNumber;
        public final android.widget.TextView txRealTimeSupervise;
        public final android.widget.TextView txRealTimeTrack;
        public final android.widget.TextView txSignalTime;
        public final android.widget.TextView txStuteFlex;
        public final android.widget.TextView txTongyou;
        public final android.widget.TextView txTrackingFrequency;
        public final android.widget.TextView txTrackingTime;
        public final android.widget.TextView txZhuangtai;
        public final android.view.View viewCarline;
        public final android.view.View viewFengexian;
        public final android.view.View viewShow;
        public final android.view.View viewTrackCarline1;
        public final android.view.View viewTrackcarline;
        // variables
        private com.norrevan.fengkongyihao.models.DataCars mCar;
        /**
         * Current device; executeBindings copies it into a local, so one pass works with a single
         * reference even if setDevice runs meanwhile.
         */
        private com.norrevan.fengkongyihao.models.Device mDevice;
        /**
         * Handler shared by the click listener on nineteen views and by the map sub-binding; it is
         * not registered for property changes, so only setEvt triggers a rebind for it.
         */
        private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
        // listeners
        private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

        /**
         * The 3 passed to super is the number of observed local fields: slot 0 is mapPart, 1 is
         * the car and 2 is the device, matching the indices given to updateRegistration and the
         * cases in onFieldChange.
         */
        public ActivityCarManageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 3);
            // mapBindings walks the view tree once and returns an array indexed by slot; each cast
            // below relies on that slot holding the view type declared in the layout.
            final Object[] bindings = mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds);
            this.IconDropDown = (components.CTextView) bindings[41];
            this.IconLocation = (components.CTextView) bindings[39];
            this.LinCar = (android.widget.LinearLayout) bindings[61];
            this.LinCarTrcakDevice = (android.widget.LinearLayout) bindings[46];
            this.LinFlow = (android.widget.LinearLayout) bindings[71];
            this.LinList = (android.widget.LinearLayout) bindings[65];
            this.LinOneCar = (android.widget.LinearLayout) bindings[60];
            this.LinTrack = (android.widget.LinearLayout) bindings[68];
            this.ReDeviceName = (android.widget.RelativeLayout) bindings[47];
            this.RelaAddress = (android.widget.RelativeLayout) bindings[7];
            // Views found through binding tags, slots 0 to 26, have those tags cleared once
            // resolved; views found by id, slots 28 and up, keep their tags.
            this.RelaAddress.setTag(null);
            this.btnAllCountry = (android.widget.LinearLayout) bindings[8];
            this.btnAllCountry.setTag(null);
            this.btnAllmap = (android.widget.LinearLayout) bindings[37];
            this.btnBackDetails = (components.CTextView) bindings[11];
            this.btnBackDetails.setTag(null);
            this.btnCarFlex = (android.widget.ImageButton) bindings[10];
            this.btnCarFlex.setTag(null);
            this.btnChangeFrequency = (android.widget.TextView) bindings[18];
            this.btnChangeFrequency.setTag(null);
            this.btnCloseTrack = (android.widget.TextView) bindings[16];
            this.btnCloseTrack.setTag(null);
            this.btnDaojishi = (android.widget.TextView) bindings[44];
            this.btnDeviceDetails = (components.CTextView) bindings[13];
            this.btnDeviceDetails.setTag(null);
            this.btnDeviceRoute = (android.widget.TextView) bindings[19];
            this.btnDeviceRoute.setTag(null);
            this.btnFlow = (android.widget.LinearLayout) bindings[25];
            this.btnFlow.setTag(null);
            this.btnListCar = (android.widget.RelativeLayout) bindings[4];
            this.btnListCar.setTag(null);
            this.btnListFollow = (android.widget.RelativeLayout) bindings[6];
            this.btnListFollow.setTag(null);
            this.btnListMap = (android.widget.RelativeLayout) bindings[3];
            this.btnListMap.setTag(null);
            this.btnListTrack = (android.widget.RelativeLayout) bindings[5];
            this.btnListTrack.setTag(null);
            this.btnOpenTrack = (android.widget.TextView) bindings[17];
            this.btnOpenTrack.setTag(null);
            this.btnSeeDetails = (android.widget.LinearLayout) bindings[24];
            this.btnSeeDetails.setTag(null);
            this.btnShowItem = (components.CTextView) bindings[20];
            this.btnShowItem.setTag(null);
            this.carinfoListview = (android.widget.ListView) bindings[64];
            this.ctFlow = (components.CTextView) bindings[26];
            this.ctFlow.setTag(null);
            this.header = (android.widget.RelativeLayout) bindings[28];
            this.itemInfo = (components.CViewPager) bindings[45];
            this.leftHeader = (components.CTextView) bindings[1];
            this.leftHeader.setTag(null);
            this.linTarckcar = (android.widget.LinearLayout) bindings[52];
            this.lineFollow = (android.view.View) bindings[36];
            this.lineListBtn = (android.view.View) bindings[32];
            this.lineRealTimeSupervise = (android.view.View) bindings[30];
            this.lineRealTimeTrack = (android.view.View) bindings[34];
            this.lvCarlist = (android.widget.ListView) bindings[67];
            this.lvCarlistFlow = (android.widget.ListView) bindings[73];
            this.lvCarlistTrack = (android.widget.ListView) bindings[70];
            this.mapPart = (com.norrevan.fengkongyihao.databinding.SubpageMapBinding) bindings[27];
            // Links the included binding to this one as its container, so the child binding is
            // tied to this parent.
            setContainedBinding(this.mapPart);
            this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView14 = (android.widget.LinearLayout) bindings[14];
            this.mboundView14.setTag(null);
            this.pullToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[66];
            this.pullToRefreshFlow = (android.support.v4.widget.SwipeRefreshLayout) bindings[72];
            this.pullToRefreshTrack = (android.support.v4.widget.SwipeRefreshLayout) bindings[69];
            this.searchBtn = (components.CTextView) bindings[2];
            this.searchBtn.setTag(null);
            this.searchInput = (android.widget.TextView) bindings[40];
            this.switchBtn = (android.widget.LinearLayout) bindings[9];
            this.switchBtn.setTag(null);
            this.txAcc = (android.widget.TextView) bindings[55];
            this.txCarDeviceName = (android.widget.TextView) bindings[23];
            this.txCarDeviceName.setTag(null);
            this.txCarOwner = (android.widget.TextView) bindings[22];
            this.txCarOwner.setTag(null);
            this.txCarPlate = (android.widget.TextView) bindings[21];
            this.txCarPlate.setTag(null);
            this.txCityCount = (android.widget.TextView) bindings[43];
            this.txCityName = (android.widget.TextView) bindings[42];
            this.txDeviceName = (android.widget.TextView) bindings[12];
            this.txDeviceName.setTag(null);
            this.txDianliang = (android.widget.TextView) bindings[15];
            this.txDianliang.setTag(null);
            this.txFollow = (android.widget.TextView) bindings[35];
            this.txListBtn = (android.widget.TextView) bindings[31];
            this.txLocationTime = (android.widget.TextView) bindings[54];
            this.txNumber = (android.widget.TextView) bindings[48];
            this.txRealTimeSupervise = (android.widget.TextView) bindings[29];
            this.txRealTimeTrack = (android.widget.TextView) bindings[33];
            this.txSignalTime = (android.widget.TextView) bindings[56];
            this.txStuteFlex = (android.widget.TextView) bindings[50];
            this.txTongyou = (android.widget.TextView) bindings[57];
            this.txTrackingFrequency = (android.widget.TextView) bindings[59];
            this.txTrackingTime = (android.widget.TextView) bindings[49];
            this.txZhuangtai = (android.widget.TextView) bindings[53];
            this.viewCarline = (android.view.View) bindings[63];
            this.viewFengexian = (android.view.View) bindings[62];
            this.viewShow = (android.view.View) bindings[38];
            this.viewTrackCarline1 = (android.view.View) bindings[58];
            this.viewTrackcarline = (android.view.View) bindings[51];
            // Stores this binding on the root view, so looking up the binding from that view
            // returns this object.
            setRootTag(root);
            // Replaces the all-ones initial value of mDirtyFlags with the single invalidate bit
            // and schedules the first full pass.
            invalidateAll();
        }

        /**
         * Forces a full rebind. Bit 0x400 is part of every mask tested in executeBindings, for
         * example 0x402, 0x422, 0x7c4 and 0x408, so setting only that bit makes every branch run
         * and any earlier bits can be dropped. The included map binding is invalidated as well.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x400L;
            }
            mapPart.invalidateAll();
            requestRebind();
        }

        /**
         * Reports pending work when this binding has any dirty bit or when the included map
         * binding still has its own; the lock is released before the child is asked.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (mapPart.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        /**
         * Sets a layout variable by numeric id; 36, 59 and 70 are the same ids that the setters
         * pass to notifyPropertyChanged. Any other id returns false and changes nothing, and a
         * value of the wrong type fails with ClassCastException at the cast.
         */
        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            switch(variableId) {
                case 36 :
                    setCar((com.norrevan.fengkongyihao.models.DataCars) variable);
                    break;
                case 59 :
                    setDevice((com.norrevan.fengkongyihao.models.Device) variable);
                    break;
                case 70 :
                    setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
        }

        /**
         * Moves observation to the new car through local field 1, so later property changes on it
         * arrive in onChangeCar, then marks bit 0x2. Bit 0x2 is in masks 0x432, 0x402, 0x422 and
         * 0x412, so plate, group text, owner text and flow color are all recomputed. A null car is
         * accepted, and executeBindings then uses the defaults null and 0.
         */
        public void setCar(com.norrevan.fengkongyihao.models.DataCars Car) {
            updateRegistration(1, Car);
            this.mCar = Car;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        public com.norrevan.fengkongyihao.models.DataCars getCar() {
            return mCar;
        }
        /**
         * Same pattern as setCar on local field 2. Bit 0x4 is in every device mask (0x7c4, 0x504,
         * 0x604, 0x484 and 0x444), so all device-driven views refresh. With a null device the name
         * and electricity become null, visibility becomes 0, which is View.VISIBLE, and the color
         * test sees 0.
         */
        public void setDevice(com.norrevan.fengkongyihao.models.Device Device) {
            updateRegistration(2, Device);
            this.mDevice = Device;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(59);
            super.requestRebind();
        }
        public com.norrevan.fengkongyihao.models.Device getDevice() {
            return mDevice;
        }
        /**
         * Sets only bit 0x8, which mask 0x408 picks up on the next pass to reattach the listeners
         * and call mapPart.setEvt.
         */
        public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
            this.mEvt = Evt;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(70);
            super.requestRebind();
        }
        public com.norrevan.fengkongyihao.interfaces.EventClick getEvt() {
            return mEvt;
        }

        /**
         * Called by the base class when an observed object reports a change. localFieldId tells
         * which registration fired, and a true result tells the caller that a rebind is needed;
         * unknown ids return false.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeMapPart((com.norrevan.fengkongyihao.databinding.SubpageMapBinding) object, fieldId);
                case 1 :
                    return onChangeCar((com.norrevan.fengkongyihao.models.DataCars) object, fieldId);
                case 2 :
                    return onChangeDevice((com.norrevan.fengkongyihao.models.Device) object, fieldId);
            }
            return false;
        }
        /**
         * Only fieldId 0 marks bit 0x1 and returns true; any other field id of the map binding
         * returns false and causes no rebind.
         */
        private boolean onChangeMapPart(com.norrevan.fengkongyihao.databinding.SubpageMapBinding MapPart, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            return false;
        }
        /**
         * fieldId 0 means every property changed and marks the whole-car bit 0x2; ids 72 and 103
         * mark only the flowColor bit 0x20 and the owner bit 0x10. Example: a flowColor change
         * sets 0x20, which passes masks 0x432 and 0x422 but not 0x402 or 0x412, so only ctFlow's
         * text color is rewritten.
         */
        private boolean onChangeCar(com.norrevan.fengkongyihao.models.DataCars Car, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                case 72: {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                case 103: {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            }
            return false;
        }
        /**
         * Maps device property ids to single bits: 66 to electricity 0x100, 67 to electricityColor
         * 0x200, 97 to name 0x40 and 137 to visibility 0x80, while 0 marks the whole device with
         * 0x4. Example: an electricity change sets 0x100, which matches only 0x7c4 and 0x504, so
         * txDianliang's text is reset and its color is left alone.
         */
        private boolean onChangeDevice(com.norrevan.fengkongyihao.models.Device Device, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                case 66: {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                case 67: {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                case 97: {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                case 137: {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
            }
            return false;
        }

        /**
         * Works in two stages: it first reads every needed value into locals under the matching
         * masks, then writes them to the views under the same masks, so a view is touched only
         * when one of its inputs changed.
         */
        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Takes and clears the flags in one locked step; a change that arrives while this pass
            // runs sets fresh bits and gets its own pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String txCarOwnerAndroidStringCarOwnerCarOwner = null;
            java.lang.String carCarGroupName = null;
            int carFlowColor = 0;
            // car, device and evt are each read once, so the null checks below and the values read
            // later refer to the same objects.
            com.norrevan.fengkongyihao.models.DataCars car = mCar;
            java.lang.String carOwner = null;
            java.lang.String deviceElectricity = null;
            com.norrevan.fengkongyihao.models.Device device = mDevice;
            int deviceElectricityColor = 0;
            com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
            int carFlowColorInt0Int0xff464D5AInt0xffFF6860 = 0;
            java.lang.String carCarPlate = null;
            android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;
            int deviceElectricityColorInt0Int0xff464D5AInt0xffFF6860 = 0;
            int deviceVisibility = 0;
            java.lang.String deviceName = null;
            java.lang.String txCarDeviceNameAndroidStringCarGroupCarCarGroupName = null;

            // 0x432 joins every car-related bit with the invalidate bit, so the whole car block is
            // skipped when only device or handler bits are set.
            if ((dirtyFlags & 0x432L) != 0) {
                // Group text and plate are read together under 0x402; with a null car both stay
                // null before the group text is built from the car_group resource.
                if ((dirtyFlags & 0x402L) != 0) {
                    if (car != null) {
                        // read car.car_group_name
                        carCarGroupName = car.car_group_name;
                        // read car.car_plate
                        carCarPlate = car.car_plate;
                    }

                    // read txCarDeviceName.getResources().getString(R.string.car_group) + car.car_group_name
                    txCarDeviceNameAndroidStringCarGroupCarCarGroupName = (txCarDeviceName.getResources().getString(R.string.car_group)) + (carCarGroupName);
                }
                // Flow color choice: a flowColor of 0 selects the first constant and any other
                // value, negative ones included, selects the second.
                if ((dirtyFlags & 0x422L) != 0) {
                    if (car != null) {
                        // read car.flowColor
                        carFlowColor = car.getFlowColor();
                    }

                    // read car.flowColor == 0
                    boolean carFlowColorInt0 = (carFlowColor) == (0);
                    // Records the chosen branch as bit 0x1000 or 0x800 in the local copy of the
                    // flags only; mDirtyFlags itself is not changed here.
                    if ((dirtyFlags & 0x422L) != 0) {
                        if (carFlowColorInt0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read car.flowColor == 0 ? 0xff464D5A : 0xffFF6860
                    carFlowColorInt0Int0xff464D5AInt0xffFF6860 = ((carFlowColorInt0) ? (0xff464D5A) : (0xffFF6860));
                }
                // Owner text is the car_owner resource string followed by car.getOwner(), rebuilt
                // for the whole-car bit or the owner bit 0x10.
                if ((dirtyFlags & 0x412L) != 0) {
                    if (car != null) {
                        // read car.owner
                        carOwner = car.getOwner();
                    }

                    // read txCarOwner.getResources().getString(R.string.car_owner) + car.owner
                    txCarOwnerAndroidStringCarOwnerCarOwner = (txCarOwner.getResources().getString(R.string.car_owner)) + (carOwner);
                }
            }
            // 0x7c4 is the union of the device bit, the four device property bits and the
            // invalidate bit.
            if ((dirtyFlags & 0x7c4L) != 0) {
                // Electricity text is read under 0x504, which is the whole-device bit, the
                // electricity bit 0x100 or the invalidate bit.
                if ((dirtyFlags & 0x504L) != 0) {
                        if (device != null) {
                            // read device.electricity
                            deviceElectricity = device.getElectricity();
                        }
                }
                // Same zero test as the flow color: an electricityColor of 0 selects the first
                // constant and any other value the second.
                if ((dirtyFlags & 0x604L) != 0) {
                        if (device != null) {
                            // read device.electricityColor
                            deviceElectricityColor = device.getElectricityColor();
                        }

                        // read device.electricityColor == 0
                        boolean deviceElectricityColorInt0 = (deviceElectricityColor) == (0);
                    if ((dirtyFlags & 0x604L) != 0) {
                        if (deviceElectricityColorInt0) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // read device.electricityColor == 0 ? 0xff464D5A : 0xffFF6860
                        deviceElectricityColorInt0Int0xff464D5AInt0xffFF6860 = ((deviceElectricityColorInt0) ? (0xff464D5A) : (0xffFF6860));
                }
                // The visibility value goes straight to setVisibility on mboundView14, so the
                // device has to supply one of the View visibility constants.
                if ((dirtyFlags & 0x484L) != 0) {
                        if (device != null) {
                            // read device.visibility
                            deviceVisibility = device.getVisibility();
                        }
                }
                // Name is read under 0x444, the whole-device bit, the name bit 0x40 or the
                // invalidate bit.
                if ((dirtyFlags & 0x444L) != 0) {
                        if (device != null) {
                            // read device.name
                            deviceName = device.getName();
                        }
                }
            }
            // The listener object is created once and then reused, with setValue swapping in the
            // current handler. When evt is null the local stays null, so the views below receive a
            // null click listener.
            if ((dirtyFlags & 0x408L) != 0) {
                    if (evt != null) {
                            // read (evt)::evtClick
                            evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x408L) != 0) {
                // The same listener goes to nineteen views, and onClick passes the clicked view
                // on, so the handler tells the views apart by the View it receives.
                this.RelaAddress.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnAllCountry.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnBackDetails.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnCarFlex.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnChangeFrequency.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnCloseTrack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnDeviceDetails.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnDeviceRoute.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnFlow.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnListCar.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnListFollow.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnListMap.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnListTrack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnOpenTrack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnSeeDetails.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.btnShowItem.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.leftHeader.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                // The included map binding receives the handler itself rather than the listener.
                this.mapPart.setEvt(evt);
                this.searchBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
                this.switchBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            }
            // All writes come after all reads, and each write repeats the mask of its read, so
            // values computed for one view never leak into another's update.
            if ((dirtyFlags & 0x422L) != 0) {
                // write car.flowColor == 0 ? 0xff464D5A : 0xffFF6860
                this.ctFlow.setTextColor(carFlowColorInt0Int0xff464D5AInt0xffFF6860);
            }
            // Visibility is written only when the device, its visibility bit 0x80 or the
            // invalidate bit is set.
            if ((dirtyFlags & 0x484L) != 0) {
                // write device.visibility
                this.mboundView14.setVisibility(deviceVisibility);
            }
            // Group text and plate share mask 0x402, so they are written together, either for a
            // new car or for a full rebind.
            if ((dirtyFlags & 0x402L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.txCarDeviceName, txCarDeviceNameAndroidStringCarGroupCarCarGroupName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.txCarPlate, carCarPlate);
            }
            if ((dirtyFlags & 0x412L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.txCarOwner, txCarOwnerAndroidStringCarOwnerCarOwner);
            }
            // Device name is rewritten on its own bit 0x40 without touching the electricity text
            // or color.
            if ((dirtyFlags & 0x444L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.txDeviceName, deviceName);
            }
            if ((dirtyFlags & 0x504L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.txDianliang, deviceElectricity);
            }
            // The electricityColor bit 0x200 alone rewrites only the color of txDianliang, not the
            // text set under 0x504.
            if ((dirtyFlags & 0x604L) != 0) {
                // write device.electricityColor == 0 ? 0xff464D5A : 0xffFF6860
                this.txDianliang.setTextColor(deviceElectricityColorInt0Int0xff464D5AInt0xffFF6860);
            }
            // Runs the included map binding's pending work after this binding's own writes,
            // including the handler just passed to it.
            executeBindingsOn(mapPart);
        }

        /**
         * Uses the default binding component; attachToRoot decides whether the new views are added
         * to root.
         */
        public static ActivityCarManageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * DataBindingUtil inflates the activity_car_manage layout and returns a binding of this
         * class for it.
         */
        public static ActivityCarManageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return android.databinding.DataBindingUtil.<ActivityCarManageBinding>inflate(inflater, R.layout.activity_car_manage, root, attachToRoot, bindingComponent);
        }
        /**
         * The variants without a parent inflate with a null parent and without attaching, then go
         * through bind.
         */
        public static ActivityCarManageBinding inflate(android.view.LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        public static ActivityCarManageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
            return bind(inflater.inflate(R.layout.activity_car_manage, null, false), bindingComponent);
        }
        /**
         * Uses the default binding component.
         */
        public static ActivityCarManageBinding bind(android.view.View view) {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * Accepts only a view whose tag equals the root tag of this layout; any other view,
         * including one with no tag, raises RuntimeException with the tag in the message.
         */
        public static ActivityCarManageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
            if (!"layout/activity_car_manage_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new ActivityCarManageBinding(bindingComponent, view);
        }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that clicks are forwarded to; executeBindings replaces it on each pass where
         * mask 0x408 matches and evt is not null.
         */
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        /**
         * Returns this only for a non-null value, so the caller can pass the result straight to
         * setOnClickListener and clear clicks when there is no handler.
         */
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view without a null check, relying on the listener being attached
         * only after a non-null setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapPart
        flag 1 (0x2L): car
        flag 2 (0x4L): device
        flag 3 (0x8L): evt
        flag 4 (0x10L): car.owner
        flag 5 (0x20L): car.flowColor
        flag 6 (0x40L): device.name
        flag 7 (0x80L): device.visibility
        flag 8 (0x100L): device.electricity
        flag 9 (0x200L): device.electricityColor
        flag 10 (0x400L): null
        flag 11 (0x800L): car.flowColor == 0 is false
        flag 12 (0x1000L): car.flowColor == 0 is true
        flag 13 (0x2000L): device.electricityColor == 0 is false
        flag 14 (0x4000L): device.electricityColor == 0 is true
    flag mapping end*/
}
