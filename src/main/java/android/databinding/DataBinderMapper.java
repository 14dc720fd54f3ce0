/*
 * Maps layout resources to their generated binding classes and back. getDataBinder takes a layout
 * id, calls the matching binding class's static bind with the view and component, and returns what
 * it gets. getLayoutId turns a layout tag string into a layout id, the kind of id getDataBinder
 * switches on, so a tag can go through both in that order. convertBrIdToString turns a numeric
 * binding-property id into its name, read from the array in the nested holder class. None of the
 * lookups writes state, and a result of 0 or null from any of them means the input was not
 * recognised.
 */
package android.databinding;

import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.databinding.ActivityAccountBinding;
import com.norrevan.fengkongyihao.databinding.ActivityActivateAccountBinding;
import com.norrevan.fengkongyihao.databinding.ActivityAddCarNumberBinding;
import com.norrevan.fengkongyihao.databinding.ActivityAlarmBinding;
import com.norrevan.fengkongyihao.databinding.ActivityAlarmClockBinding;
import com.norrevan.fengkongyihao.databinding.ActivityAlarmSearchBinding;
import com.norrevan.fengkongyihao.databinding.ActivityAllCountryBinding;
import com.norrevan.fengkongyihao.databinding.ActivityAllDevicesBinding;
import com.norrevan.fengkongyihao.databinding.ActivityBindNumberBinding;
import com.norrevan.fengkongyihao.databinding.ActivityBindSuccessBinding;
import com.norrevan.fengkongyihao.databinding.ActivityBrandListBinding;
import com.norrevan.fengkongyihao.databinding.ActivityCarAlarmBinding;
import com.norrevan.fengkongyihao.databinding.ActivityCarDetailBinding;
import com.norrevan.fengkongyihao.databinding.ActivityCarManageBinding;
import com.norrevan.fengkongyihao.databinding.ActivityCarSeriesBinding;
import com.norrevan.fengkongyihao.databinding.ActivityCarsBinding;
import com.norrevan.fengkongyihao.databinding.ActivityChangWorkModeBinding;
import com.norrevan.fengkongyihao.databinding.ActivityChangePasswordBinding;
import com.norrevan.fengkongyihao.databinding.ActivityDeviceDetailsBinding;
import com.norrevan.fengkongyihao.databinding.ActivityDeviceTestBinding;
import com.norrevan.fengkongyihao.databinding.ActivityDevicesBinding;
import com.norrevan.fengkongyihao.databinding.ActivityEachCarAlarmBinding;
import com.norrevan.fengkongyihao.databinding.ActivityEditCarBinding;
import com.norrevan.fengkongyihao.databinding.ActivityErpLoginBinding;
import com.norrevan.fengkongyihao.databinding.ActivityForgetPasswordBinding;
import com.norrevan.fengkongyihao.databinding.ActivityGroupListBinding;
import com.norrevan.fengkongyihao.databinding.ActivityInsertDateBinding;
import com.norrevan.fengkongyihao.databinding.ActivityInstructionBinding;
import com.norrevan.fengkongyihao.databinding.ActivityLineStopCountBinding;
import com.norrevan.fengkongyihao.databinding.ActivityLoginBinding;
import com.norrevan.fengkongyihao.databinding.ActivityLoginWebBinding;
import com.norrevan.fengkongyihao.databinding.ActivityMainBinding;
import com.norrevan.fengkongyihao.databinding.ActivityNavigationBinding;
import com.norrevan.fengkongyihao.databinding.ActivityNewAddCarBinding;
import com.norrevan.fengkongyihao.databinding.ActivityNotifyBinding;
import com.norrevan.fengkongyihao.databinding.ActivityOldResetBinding;
import com.norrevan.fengkongyihao.databinding.ActivityOrganizatListBinding;
import com.norrevan.fengkongyihao.databinding.ActivityRelieveBinding;
import com.norrevan.fengkongyihao.databinding.ActivityResetPasswordBinding;
import com.norrevan.fengkongyihao.databinding.ActivityRoutesBinding;
import com.norrevan.fengkongyihao.databinding.ActivityRoutesLineBinding;
import com.norrevan.fengkongyihao.databinding.ActivityScanCodeBinding;
import com.norrevan.fengkongyihao.databinding.ActivitySearchBinding;
import com.norrevan.fengkongyihao.databinding.ActivitySearchCarBinding;
import com.norrevan.fengkongyihao.databinding.ActivitySearchDeviceBinding;
import com.norrevan.fengkongyihao.databinding.ActivitySelectCarBinding;
import com.norrevan.fengkongyihao.databinding.ActivitySelectColorBinding;
import com.norrevan.fengkongyihao.databinding.ActivitySelectDeviceBinding;
import com.norrevan.fengkongyihao.databinding.ActivitySelectLocationBinding;
import com.norrevan.fengkongyihao.databinding.ActivitySetCarBinding;
import com.norrevan.fengkongyihao.databinding.ActivitySetPasswordBinding;
import com.norrevan.fengkongyihao.databinding.ActivityTieCarBinding;
import com.norrevan.fengkongyihao.databinding.ActivityTracecarBinding;
import com.norrevan.fengkongyihao.databinding.ActivityTrackListBinding;
import com.norrevan.fengkongyihao.databinding.ActivityWarningDetailsBinding;
import com.norrevan.fengkongyihao.databinding.ActivityWebBinding;
import com.norrevan.fengkongyihao.databinding.ActivityWeekModeBinding;
import com.norrevan.fengkongyihao.databinding.ActivityWirelessLocationListBinding;
import com.norrevan.fengkongyihao.databinding.CardeviceinfoDetailsBinding;
import com.norrevan.fengkongyihao.databinding.CarinfoDetailBinding;
import com.norrevan.fengkongyihao.databinding.CarinfoDetailsBinding;
import com.norrevan.fengkongyihao.databinding.CarinfoItemDevicesBinding;
import com.norrevan.fengkongyihao.databinding.CartrackinfoDetailsBinding;
import com.norrevan.fengkongyihao.databinding.FragmentHomeBinding;
import com.norrevan.fengkongyihao.databinding.FragmentNotifyBinding;
import com.norrevan.fengkongyihao.databinding.FragmentProductBinding;
import com.norrevan.fengkongyihao.databinding.FragmentSettingsBinding;
import com.norrevan.fengkongyihao.databinding.ItemAlarmBinding;
import com.norrevan.fengkongyihao.databinding.ItemBorrowerBinding;
import com.norrevan.fengkongyihao.databinding.ItemCarAlarmBinding;
import com.norrevan.fengkongyihao.databinding.ItemCarBinding;
import com.norrevan.fengkongyihao.databinding.ItemCarColorsBinding;
import com.norrevan.fengkongyihao.databinding.ItemCarDetailsBinding;
import com.norrevan.fengkongyihao.databinding.ItemCarDevicesBinding;
import com.norrevan.fengkongyihao.databinding.ItemCarSearchBinding;
import com.norrevan.fengkongyihao.databinding.ItemCarSeriesBinding;
import com.norrevan.fengkongyihao.databinding.ItemCarsdevicesBinding;
import com.norrevan.fengkongyihao.databinding.ItemDevicesBinding;
import com.norrevan.fengkongyihao.databinding.ItemDevicesTrackBinding;
import com.norrevan.fengkongyihao.databinding.ItemHomeSearchCarBinding;
import com.norrevan.fengkongyihao.databinding.ItemLocationBinding;
import com.norrevan.fengkongyihao.databinding.ItemLocationLineBinding;
import com.norrevan.fengkongyihao.databinding.ItemMapCarinfoBinding;
import com.norrevan.fengkongyihao.databinding.ItemOrganizatBinding;
import com.norrevan.fengkongyihao.databinding.ItemOrganizeBinding;
import com.norrevan.fengkongyihao.databinding.ItemOrganizesBinding;
import com.norrevan.fengkongyihao.databinding.ItemPointBinding;
import com.norrevan.fengkongyihao.databinding.ItemSearchBinding;
import com.norrevan.fengkongyihao.databinding.ItemSelectDevicesBinding;
import com.norrevan.fengkongyihao.databinding.ItemSelectTieCarDevicesBinding;
import com.norrevan.fengkongyihao.databinding.ItemStatusBinding;
import com.norrevan.fengkongyihao.databinding.ItemStayLineBinding;
import com.norrevan.fengkongyihao.databinding.ItemTrackDevicesBinding;
import com.norrevan.fengkongyihao.databinding.ListviewFooterBinding;
import com.norrevan.fengkongyihao.databinding.PopAddDevicesBinding;
import com.norrevan.fengkongyihao.databinding.PopupDateBinding;
import com.norrevan.fengkongyihao.databinding.PopupDeviceMapBinding;
import com.norrevan.fengkongyihao.databinding.PopupMapBinding;
import com.norrevan.fengkongyihao.databinding.PopupMapDateBinding;
import com.norrevan.fengkongyihao.databinding.PopupMapLocationBinding;
import com.norrevan.fengkongyihao.databinding.PopupMapStopBinding;
import com.norrevan.fengkongyihao.databinding.PopupMapTrackBinding;
import com.norrevan.fengkongyihao.databinding.PopupMinuteBinding;
import com.norrevan.fengkongyihao.databinding.PopupTimeBinding;
import com.norrevan.fengkongyihao.databinding.PopupTraceNoticeBinding;
import com.norrevan.fengkongyihao.databinding.PopupWarnBinding;
import com.norrevan.fengkongyihao.databinding.PopupZhuizongBinding;
import com.norrevan.fengkongyihao.databinding.SubpageListcarBinding;
import com.norrevan.fengkongyihao.databinding.SubpageMapBinding;
import com.norrevan.fengkongyihao.databinding.SubpageRoutesDataBinding;

/**
 * Package-private, so only code in android.databinding can reach it. Instances hold no per-object
 * state, so it makes no difference which instance answers a lookup.
 */
class DataBinderMapper {
    /**
     * A compile-time constant, so code that reads it gets the value 14 inlined where that code is
     * compiled, not read from this class at run time.
     */
    final static int TARGET_MIN_SDK = 14;

    /**
     * Nothing to set up: every lookup below relies only on switch constants and the static key
     * array.
     */
    public DataBinderMapper() {
    }

    /**
     * Dispatches on layoutId alone. The view is not inspected here; it goes with bindingComponent
     * straight to the matching class's static bind, and that result is returned unchanged. For
     * example, layoutId R.layout.item_car returns ItemCarBinding.bind(view, bindingComponent). An
     * id with no case, such as the 0 that getLayoutId gives for an unknown tag, skips the whole
     * switch and yields null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Stays null throughout, because every matched case returns directly. This variable only
        // supplies the result when no case matches.
        ViewDataBinding binding = null;
            // Case labels must be constant expressions, so every R.layout field named here has to
            // be a compile-time constant. Labels must also be distinct, or the switch fails to
            // compile, so no two layouts here can share an id. No case falls through, since each
            // one returns.
            switch(layoutId) {
                        // Cases are ordered by layout name, screen layouts with the activity_
                        // prefix first. That order has no effect on which branch runs, so a new
                        // layout's case can go anywhere, but it also needs a matching tag branch
                        // in getLayoutId. With only one of the two, a lookup through the other
                        // method returns 0 or null.
                        case  R.layout.activity_account:
                                    return ActivityAccountBinding.bind(view, bindingComponent);
                        case  R.layout.activity_activate_account:
                                    return ActivityActivateAccountBinding.bind(view, bindingComponent);
                        case  R.layout.activity_add_car_number:
                                    return ActivityAddCarNumberBinding.bind(view, bindingComponent);
                        // activity_alarm, activity_alarm_clock and activity_alarm_search are three
                        // separate layouts, each with its own binding class. Matching is on the
                        // exact id, never on a shared name part, so each id reaches only its own
                        // bind.
                        case  R.layout.activity_alarm:
                                    return ActivityAlarmBinding.bind(view, bindingComponent);
                        case  R.layout.activity_alarm_clock:
                                    return ActivityAlarmClockBinding.bind(view, bindingComponent);
                        case  R.layout.activity_alarm_search:
                                    return ActivityAlarmSearchBinding.bind(view, bindingComponent);
                        case  R.layout.activity_all_country:
                                    return ActivityAllCountryBinding.bind(view, bindingComponent);
                        case  R.layout.activity_all_devices:
                                    return ActivityAllDevicesBinding.bind(view, bindingComponent);
                        case  R.layout.activity_bind_number:
                                    return ActivityBindNumberBinding.bind(view, bindingComponent);
                        case  R.layout.activity_bind_success:
                                    return ActivityBindSuccessBinding.bind(view, bindingComponent);
                        case  R.layout.activity_brand_list:
                                    return ActivityBrandListBinding.bind(view, bindingComponent);
                        // activity_car_alarm, activity_each_car_alarm and item_car_alarm are
                        // distinct ids. Pointing one of these cases at another's binding class
                        // would hand the view to a bind method written for a different layout.
                        case  R.layout.activity_car_alarm:
                                    return ActivityCarAlarmBinding.bind(view, bindingComponent);
                        case  R.layout.activity_car_detail:
                                    return ActivityCarDetailBinding.bind(view, bindingComponent);
                        case  R.layout.activity_car_manage:
                                    return ActivityCarManageBinding.bind(view, bindingComponent);
                        case  R.layout.activity_car_series:
                                    return ActivityCarSeriesBinding.bind(view, bindingComponent);
                        // activity_cars binds with ActivityCarsBinding, while the single-car item
                        // layout further down uses ItemCarBinding. The plural and singular names
                        // are separate resources and must not be swapped.
                        case  R.layout.activity_cars:
                                    return ActivityCarsBinding.bind(view, bindingComponent);
                        case  R.layout.activity_chang_work_mode:
                                    return ActivityChangWorkModeBinding.bind(view, bindingComponent);
                        case  R.layout.activity_change_password:
                                    return ActivityChangePasswordBinding.bind(view, bindingComponent);
                        case  R.layout.activity_device_details:
                                    return ActivityDeviceDetailsBinding.bind(view, bindingComponent);
                        case  R.layout.activity_device_test:
                                    return ActivityDeviceTestBinding.bind(view, bindingComponent);
                        case  R.layout.activity_devices:
                                    return ActivityDevicesBinding.bind(view, bindingComponent);
                        case  R.layout.activity_each_car_alarm:
                                    return ActivityEachCarAlarmBinding.bind(view, bindingComponent);
                        case  R.layout.activity_edit_car:
                                    return ActivityEditCarBinding.bind(view, bindingComponent);
                        // activity_erp_login, activity_login and activity_login_web are three
                        // distinct ids with three binding classes. The id alone decides which one
                        // is used, whatever the view passed in actually contains.
                        case  R.layout.activity_erp_login:
                                    return ActivityErpLoginBinding.bind(view, bindingComponent);
                        case  R.layout.activity_forget_password:
                                    return ActivityForgetPasswordBinding.bind(view, bindingComponent);
                        case  R.layout.activity_group_list:
                                    return ActivityGroupListBinding.bind(view, bindingComponent);
                        case  R.layout.activity_insert_date:
                                    return ActivityInsertDateBinding.bind(view, bindingComponent);
                        case  R.layout.activity_instruction:
                                    return ActivityInstructionBinding.bind(view, bindingComponent);
                        case  R.layout.activity_line_stop_count:
                                    return ActivityLineStopCountBinding.bind(view, bindingComponent);
                        case  R.layout.activity_login:
                                    return ActivityLoginBinding.bind(view, bindingComponent);
                        case  R.layout.activity_login_web:
                                    return ActivityLoginWebBinding.bind(view, bindingComponent);
                        // Like every other case, this passes bindingComponent through untouched.
                        // The mapper never substitutes a default component, so whatever the caller
                        // supplies, including null, reaches the binding class's bind as given.
                        case  R.layout.activity_main:
                                    return ActivityMainBinding.bind(view, bindingComponent);
                        case  R.layout.activity_navigation:
                                    return ActivityNavigationBinding.bind(view, bindingComponent);
                        case  R.layout.activity_new_add_car:
                                    return ActivityNewAddCarBinding.bind(view, bindingComponent);
                        case  R.layout.activity_notify:
                                    return ActivityNotifyBinding.bind(view, bindingComponent);
                        case  R.layout.activity_old_reset:
                                    return ActivityOldResetBinding.bind(view, bindingComponent);
                        case  R.layout.activity_organizat_list:
                                    return ActivityOrganizatListBinding.bind(view, bindingComponent);
                        case  R.layout.activity_relieve:
                                    return ActivityRelieveBinding.bind(view, bindingComponent);
                        case  R.layout.activity_reset_password:
                                    return ActivityResetPasswordBinding.bind(view, bindingComponent);
                        // activity_routes and activity_routes_line are adjacent but separate
                        // cases. Because each returns at once, a match on the first can never
                        // continue into the second.
                        case  R.layout.activity_routes:
                                    return ActivityRoutesBinding.bind(view, bindingComponent);
                        case  R.layout.activity_routes_line:
                                    return ActivityRoutesLineBinding.bind(view, bindingComponent);
                        case  R.layout.activity_scan_code:
                                    return ActivityScanCodeBinding.bind(view, bindingComponent);
                        case  R.layout.activity_search:
                                    return ActivitySearchBinding.bind(view, bindingComponent);
                        case  R.layout.activity_search_car:
                                    return ActivitySearchCarBinding.bind(view, bindingComponent);
                        case  R.layout.activity_search_device:
                                    return ActivitySearchDeviceBinding.bind(view, bindingComponent);
                        case  R.layout.activity_select_car:
                                    return ActivitySelectCarBinding.bind(view, bindingComponent);
                        case  R.layout.activity_select_color:
                                    return ActivitySelectColorBinding.bind(view, bindingComponent);
                        case  R.layout.activity_select_device:
                                    return ActivitySelectDeviceBinding.bind(view, bindingComponent);
                        case  R.layout.activity_select_location:
                                    return ActivitySelectLocationBinding.bind(view, bindingComponent);
                        case  R.layout.activity_set_car:
                                    return ActivitySetCarBinding.bind(view, bindingComponent);
                        case  R.layout.activity_set_password:
                                    return ActivitySetPasswordBinding.bind(view, bindingComponent);
                        case  R.layout.activity_tie_car:
                                    return ActivityTieCarBinding.bind(view, bindingComponent);
                        // activity_tracecar and activity_track_list differ in more than spacing.
                        // Each id has exactly one case, so a tag or id for one never yields the
                        // other's binding.
                        case  R.layout.activity_tracecar:
                                    return ActivityTracecarBinding.bind(view, bindingComponent);
                        case  R.layout.activity_track_list:
                                    return ActivityTrackListBinding.bind(view, bindingComponent);
                        case  R.layout.activity_warning_details:
                                    return ActivityWarningDetailsBinding.bind(view, bindingComponent);
                        case  R.layout.activity_web:
                                    return ActivityWebBinding.bind(view, bindingComponent);
                        case  R.layout.activity_week_mode:
                                    return ActivityWeekModeBinding.bind(view, bindingComponent);
                        case  R.layout.activity_wireless_location_list:
                                    return ActivityWirelessLocationListBinding.bind(view, bindingComponent);
                        // From here the layout names no longer start with activity_; the ordering
                        // continues by name through detail, fragment, item, footer, popup and
                        // subpage layouts. The dispatch rule is the same for every group.
                        case  R.layout.cardeviceinfo_details:
                                    return CardeviceinfoDetailsBinding.bind(view, bindingComponent);
                        // carinfo_detail and carinfo_details differ by one letter but are separate
                        // resources with separate binding classes, CarinfoDetailBinding and
                        // CarinfoDetailsBinding. Exchanging the two return lines would bind each
                        // view with the other layout's class.
                        case  R.layout.carinfo_detail:
                                    return CarinfoDetailBinding.bind(view, bindingComponent);
                        case  R.layout.carinfo_details:
                                    return CarinfoDetailsBinding.bind(view, bindingComponent);
                        case  R.layout.carinfo_item_devices:
                                    return CarinfoItemDevicesBinding.bind(view, bindingComponent);
                        case  R.layout.cartrackinfo_details:
                                    return CartrackinfoDetailsBinding.bind(view, bindingComponent);
                        // Fragment layouts are dispatched exactly as activity layouts are. The
                        // mapper makes no distinction by what hosts the view; only the layout id
                        // matters.
                        case  R.layout.fragment_home:
                                    return FragmentHomeBinding.bind(view, bindingComponent);
                        case  R.layout.fragment_notify:
                                    return FragmentNotifyBinding.bind(view, bindingComponent);
                        case  R.layout.fragment_product:
                                    return FragmentProductBinding.bind(view, bindingComponent);
                        case  R.layout.fragment_settings:
                                    return FragmentSettingsBinding.bind(view, bindingComponent);
                        // List-row layouts with the item_ prefix start here. getDataBinder is
                        // called once per view, so a list that binds many rows makes one call per
                        // row, each taking the same single-id branch.
                        case  R.layout.item_alarm:
                                    return ItemAlarmBinding.bind(view, bindingComponent);
                        case  R.layout.item_borrower:
                                    return ItemBorrowerBinding.bind(view, bindingComponent);
                        // item_car is the worked case: R.layout.item_car gives
                        // ItemCarBinding.bind(view, bindingComponent). The nearby item_car_alarm,
                        // item_car_colors, item_car_details, item_car_devices, item_car_search and
                        // item_car_series each have their own exact case.
                        case  R.layout.item_car:
                                    return ItemCarBinding.bind(view, bindingComponent);
                        case  R.layout.item_car_alarm:
                                    return ItemCarAlarmBinding.bind(view, bindingComponent);
                        case  R.layout.item_car_colors:
                                    return ItemCarColorsBinding.bind(view, bindingComponent);
                        case  R.layout.item_car_details:
                                    return ItemCarDetailsBinding.bind(view, bindingComponent);
                        case  R.layout.item_car_devices:
                                    return ItemCarDevicesBinding.bind(view, bindingComponent);
                        case  R.layout.item_car_search:
                                    return ItemCarSearchBinding.bind(view, bindingComponent);
                        case  R.layout.item_car_series:
                                    return ItemCarSeriesBinding.bind(view, bindingComponent);
                        // item_carsdevices and item_car_devices (two cases above) are distinct
                        // resources despite the similar names. Each id maps only to its own
                        // binding class.
                        case  R.layout.item_carsdevices:
                                    return ItemCarsdevicesBinding.bind(view, bindingComponent);
                        case  R.layout.item_devices:
                                    return ItemDevicesBinding.bind(view, bindingComponent);
                        case  R.layout.item_devices_track:
                                    return ItemDevicesTrackBinding.bind(view, bindingComponent);
                        case  R.layout.item_home_search_car:
                                    return ItemHomeSearchCarBinding.bind(view, bindingComponent);
                        case  R.layout.item_location:
                                    return ItemLocationBinding.bind(view, bindingComponent);
                        case  R.layout.item_location_line:
                                    return ItemLocationLineBinding.bind(view, bindingComponent);
                        case  R.layout.item_map_carinfo:
                                    return ItemMapCarinfoBinding.bind(view, bindingComponent);
                        // item_organizat, item_organize and item_organizes are three separate
                        // layouts. The labels compare whole ids, so each row type gets its own
                        // binding class.
                        case  R.layout.item_organizat:
                                    return ItemOrganizatBinding.bind(view, bindingComponent);
                        case  R.layout.item_organize:
                                    return ItemOrganizeBinding.bind(view, bindingComponent);
                        case  R.layout.item_organizes:
                                    return ItemOrganizesBinding.bind(view, bindingComponent);
                        case  R.layout.item_point:
                                    return ItemPointBinding.bind(view, bindingComponent);
                        case  R.layout.item_search:
                                    return ItemSearchBinding.bind(view, bindingComponent);
                        case  R.layout.item_select_devices:
                                    return ItemSelectDevicesBinding.bind(view, bindingComponent);
                        case  R.layout.item_select_tie_car_devices:
                                    return ItemSelectTieCarDevicesBinding.bind(view, bindingComponent);
                        case  R.layout.item_status:
                                    return ItemStatusBinding.bind(view, bindingComponent);
                        case  R.layout.item_stay_line:
                                    return ItemStayLineBinding.bind(view, bindingComponent);
                        case  R.layout.item_track_devices:
                                    return ItemTrackDevicesBinding.bind(view, bindingComponent);
                        // A footer layout goes through the same path as any screen or row. There
                        // is no special handling for views that are added to a list rather than
                        // inflated as content.
                        case  R.layout.listview_footer:
                                    return ListviewFooterBinding.bind(view, bindingComponent);
                        // pop_add_devices uses the pop_ prefix and the cases after it use popup_.
                        // The prefix plays no part in the lookup; only the resource id is
                        // compared.
                        case  R.layout.pop_add_devices:
                                    return PopAddDevicesBinding.bind(view, bindingComponent);
                        case  R.layout.popup_date:
                                    return PopupDateBinding.bind(view, bindingComponent);
                        case  R.layout.popup_device_map:
                                    return PopupDeviceMapBinding.bind(view, bindingComponent);
                        // popup_map heads a family: popup_map_date, popup_map_location,
                        // popup_map_stop and popup_map_track follow. Each is its own id and its
                        // own class, so binding one never yields another's binding.
                        case  R.layout.popup_map:
                                    return PopupMapBinding.bind(view, bindingComponent);
                        case  R.layout.popup_map_date:
                                    return PopupMapDateBinding.bind(view, bindingComponent);
                        case  R.layout.popup_map_location:
                                    return PopupMapLocationBinding.bind(view, bindingComponent);
                        case  R.layout.popup_map_stop:
                                    return PopupMapStopBinding.bind(view, bindingComponent);
                        case  R.layout.popup_map_track:
                                    return PopupMapTrackBinding.bind(view, bindingComponent);
                        case  R.layout.popup_minute:
                                    return PopupMinuteBinding.bind(view, bindingComponent);
                        case  R.layout.popup_time:
                                    return PopupTimeBinding.bind(view, bindingComponent);
                        case  R.layout.popup_trace_notice:
                                    return PopupTraceNoticeBinding.bind(view, bindingComponent);
                        case  R.layout.popup_warn:
                                    return PopupWarnBinding.bind(view, bindingComponent);
                        // Names are used as they stand; the case simply ties this id to
                        // PopupZhuizongBinding.
                        case  R.layout.popup_zhuizong:
                                    return PopupZhuizongBinding.bind(view, bindingComponent);
                        // Subpage layouts are the last group. After the final case, control leaves
                        // the switch only for ids with no case, which then return null.
                        case  R.layout.subpage_listcar:
                                    return SubpageListcarBinding.bind(view, bindingComponent);
                        case  R.layout.subpage_map:
                                    return SubpageMapBinding.bind(view, bindingComponent);
                        // Last case. Any id after this point, including 0 or an id from another
                        // resource type, falls out of the switch to the null return.
                        case  R.layout.subpage_routes_data:
                                    return SubpageRoutesDataBinding.bind(view, bindingComponent);
            }
        // Reached only when layoutId matched no case, so binding still holds its initial null
        // here.
        return binding;
    }

    /**
     * Multi-root overload. For any arguments, including every layout id listed above, it yields
     * null, so a caller binding from several root views gets no binding from this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /**
     * Turns a layout tag string into its layout id. A null tag returns 0 at once. Otherwise the
     * tag's hashCode picks one case, and an exact equals check inside that case confirms the text.
     * For example, "layout/item_car_0" reaches its case, matches, and returns R.layout.item_car.
     * Any string not listed returns 0, including one whose hash happens to equal a listed
     * constant, because its equals check fails.
     */
    int getLayoutId(String tag) {
        // Checked first because calling hashCode on a null reference throws NullPointerException.
        // Returning 0 folds a missing tag into the same not-found result as an unknown one.
        if (tag == null) {
            return 0;
        }
        // Computed once so the switch can jump on an int. String.hashCode depends only on the
        // characters, so the same tag text always gives the same code on every call.
        final int code = tag.hashCode();
        // The hash narrows the search to one case. Two different strings can share a hash, so the
        // equals check inside each case is what decides; without it an unrelated tag with a
        // matching hash would return a wrong layout id.
        switch(code) {
            // Case constants run from most negative to most positive. The switch does not depend
            // on that order, but duplicate constants fail to compile. So if two tags ever shared a
            // hash, both equals checks would have to sit in one case block, not in two cases.
            case -2089542923: {
                // Every tag compared in this method starts with layout/ and ends with _0. A tag
                // with another suffix, such as layout/activity_scan_code_1, or without the prefix,
                // matches no equals and returns 0.
                if(tag.equals("layout/activity_scan_code_0")) {
                    return R.layout.activity_scan_code;
                }
                // A hash hit with the wrong text leaves the switch here and goes straight to the
                // final return of 0. No other case is tried, since none can hold the same
                // constant.
                break;
            }
            case -2050591644: {
                if(tag.equals("layout/item_stay_line_0")) {
                    return R.layout.item_stay_line;
                }
                break;
            }
            case -2024206100: {
                if(tag.equals("layout/activity_car_alarm_0")) {
                    return R.layout.activity_car_alarm;
                }
                break;
            }
            case -2006016451: {
                if(tag.equals("layout/activity_set_car_0")) {
                    return R.layout.activity_set_car;
                }
                break;
            }
            case -1957008386: {
                if(tag.equals("layout/activity_all_country_0")) {
                    return R.layout.activity_all_country;
                }
                break;
            }
            // layout/item_car_series_0 and layout/item_car_search_0 differ only inside the word,
            // yet they sit in far-apart cases. Exact matching keeps them apart however alike they
            // look.
            case -1891428742: {
                if(tag.equals("layout/item_car_series_0")) {
                    return R.layout.item_car_series;
                }
                break;
            }
            // The shorter tag layout/item_location_0 has its own case further down. Matching is on
            // the whole string, never on a prefix, so this tag cannot be taken for that one or the
            // reverse.
            case -1869043960: {
                if(tag.equals("layout/item_location_line_0")) {
                    return R.layout.item_location_line;
                }
                break;
            }
            // layout/item_carsdevices_0 here and layout/item_car_devices_0 in the last case are
            // different strings with different hashes, so each returns only its own layout id.
            case -1840201752: {
                if(tag.equals("layout/item_carsdevices_0")) {
                    return R.layout.item_carsdevices;
                }
                break;
            }
            case -1805621419: {
                if(tag.equals("layout/activity_device_details_0")) {
                    return R.layout.activity_device_details;
                }
                break;
            }
            // The popup_map tags are spread across the switch in hash order, not grouped by name.
            // This one, popup_map_date, popup_map_stop, popup_map_location and plain popup_map
            // each sit in separate cases.
            case -1792083039: {
                if(tag.equals("layout/popup_map_track_0")) {
                    return R.layout.popup_map_track;
                }
                break;
            }
            case -1777933862: {
                if(tag.equals("layout/popup_map_date_0")) {
                    return R.layout.popup_map_date;
                }
                break;
            }
            case -1772768815: {
                if(tag.equals("layout/activity_bind_number_0")) {
                    return R.layout.activity_bind_number;
                }
                break;
            }
            case -1697258416: {
                if(tag.equals("layout/activity_change_password_0")) {
                    return R.layout.activity_change_password;
                }
                break;
            }
            case -1696065829: {
                if(tag.equals("layout/subpage_routes_data_0")) {
                    return R.layout.subpage_routes_data;
                }
                break;
            }
            case -1695934243: {
                if(tag.equals("layout/activity_new_add_car_0")) {
                    return R.layout.activity_new_add_car;
                }
                break;
            }
            case -1680407532: {
                if(tag.equals("layout/activity_instruction_0")) {
                    return R.layout.activity_instruction;
                }
                break;
            }
            case -1658708631: {
                if(tag.equals("layout/item_map_carinfo_0")) {
                    return R.layout.item_map_carinfo;
                }
                break;
            }
            case -1651627312: {
                if(tag.equals("layout/activity_navigation_0")) {
                    return R.layout.activity_navigation;
                }
                break;
            }
            // layout/activity_web_0 and layout/activity_login_web_0 share an ending but are
            // compared in full. Only the exact text returns R.layout.activity_web.
            case -1639551398: {
                if(tag.equals("layout/activity_web_0")) {
                    return R.layout.activity_web;
                }
                break;
            }
            case -1564850197: {
                if(tag.equals("layout/activity_tie_car_0")) {
                    return R.layout.activity_tie_car;
                }
                break;
            }
            // layout/activity_alarm_0 is matched exactly. The related clock and search tags live
            // in their own cases and cannot reach this return.
            case -1500999465: {
                if(tag.equals("layout/activity_alarm_0")) {
                    return R.layout.activity_alarm;
                }
                break;
            }
            case -1494213084: {
                if(tag.equals("layout/activity_organizat_list_0")) {
                    return R.layout.activity_organizat_list;
                }
                break;
            }
            case -1483790588: {
                if(tag.equals("layout/carinfo_item_devices_0")) {
                    return R.layout.carinfo_item_devices;
                }
                break;
            }
            case -1417414393: {
                if(tag.equals("layout/activity_reset_password_0")) {
                    return R.layout.activity_reset_password;
                }
                break;
            }
            case -1331088082: {
                if(tag.equals("layout/popup_map_stop_0")) {
                    return R.layout.popup_map_stop;
                }
                break;
            }
            case -1264762338: {
                if(tag.equals("layout/activity_select_location_0")) {
                    return R.layout.activity_select_location;
                }
                break;
            }
            case -1242192489: {
                if(tag.equals("layout/popup_date_0")) {
                    return R.layout.popup_date;
                }
                break;
            }
            case -1217349757: {
                if(tag.equals("layout/activity_wireless_location_list_0")) {
                    return R.layout.activity_wireless_location_list;
                }
                break;
            }
            case -1118292319: {
                if(tag.equals("layout/popup_map_location_0")) {
                    return R.layout.popup_map_location;
                }
                break;
            }
            case -1115993926: {
                if(tag.equals("layout/fragment_home_0")) {
                    return R.layout.fragment_home;
                }
                break;
            }
            case -1111280238: {
                if(tag.equals("layout/subpage_listcar_0")) {
                    return R.layout.subpage_listcar;
                }
                break;
            }
            case -1081155430: {
                if(tag.equals("layout/activity_group_list_0")) {
                    return R.layout.activity_group_list;
                }
                break;
            }
            case -1013480098: {
                if(tag.equals("layout/cartrackinfo_details_0")) {
                    return R.layout.cartrackinfo_details;
                }
                break;
            }
            case -951998940: {
                if(tag.equals("layout/fragment_notify_0")) {
                    return R.layout.fragment_notify;
                }
                break;
            }
            case -946938509: {
                if(tag.equals("layout/item_devices_track_0")) {
                    return R.layout.item_devices_track;
                }
                break;
            }
            case -887988880: {
                if(tag.equals("layout/item_car_alarm_0")) {
                    return R.layout.item_car_alarm;
                }
                break;
            }
            case -834249820: {
                if(tag.equals("layout/activity_each_car_alarm_0")) {
                    return R.layout.activity_each_car_alarm;
                }
                break;
            }
            case -781582330: {
                if(tag.equals("layout/activity_routes_0")) {
                    return R.layout.activity_routes;
                }
                break;
            }
            case -776946442: {
                if(tag.equals("layout/popup_time_0")) {
                    return R.layout.popup_time;
                }
                break;
            }
            case -733881235: {
                if(tag.equals("layout/activity_chang_work_mode_0")) {
                    return R.layout.activity_chang_work_mode;
                }
                break;
            }
            case -698289553: {
                if(tag.equals("layout/popup_warn_0")) {
                    return R.layout.popup_warn;
                }
                break;
            }
            case -692598553: {
                if(tag.equals("layout/cardeviceinfo_details_0")) {
                    return R.layout.cardeviceinfo_details;
                }
                break;
            }
            case -676572250: {
                if(tag.equals("layout/activity_alarm_clock_0")) {
                    return R.layout.activity_alarm_clock;
                }
                break;
            }
            case -660585352: {
                if(tag.equals("layout/subpage_map_0")) {
                    return R.layout.subpage_map;
                }
                break;
            }
            case -658194597: {
                if(tag.equals("layout/item_alarm_0")) {
                    return R.layout.item_alarm;
                }
                break;
            }
            case -454842253: {
                if(tag.equals("layout/activity_account_0")) {
                    return R.layout.activity_account;
                }
                break;
            }
            case -415925081: {
                if(tag.equals("layout/item_devices_0")) {
                    return R.layout.item_devices;
                }
                break;
            }
            case -367496236: {
                if(tag.equals("layout/activity_week_mode_0")) {
                    return R.layout.activity_week_mode;
                }
                break;
            }
            case -341140191: {
                if(tag.equals("layout/activity_device_test_0")) {
                    return R.layout.activity_device_test;
                }
                break;
            }
            // layout/activity_login_0 returns R.layout.activity_login only. The erp_login and
            // login_web tags have separate cases, so a screen's tag must be spelled in full to be
            // found.
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -225371335: {
                if(tag.equals("layout/activity_search_car_0")) {
                    return R.layout.activity_search_car;
                }
                break;
            }
            case -195876998: {
                if(tag.equals("layout/activity_insert_date_0")) {
                    return R.layout.activity_insert_date;
                }
                break;
            }
            case -143588209: {
                if(tag.equals("layout/activity_routes_line_0")) {
                    return R.layout.activity_routes_line;
                }
                break;
            }
            case -137378086: {
                if(tag.equals("layout/item_point_0")) {
                    return R.layout.item_point;
                }
                break;
            }
            // Plain layout/popup_map_0 is matched here. Its longer siblings such as
            // layout/popup_map_track_0 fail this equals because String.equals requires equal
            // length and content.
            case -31763115: {
                if(tag.equals("layout/popup_map_0")) {
                    return R.layout.popup_map;
                }
                break;
            }
            case 53339860: {
                if(tag.equals("layout/activity_set_password_0")) {
                    return R.layout.activity_set_password;
                }
                break;
            }
            case 91777441: {
                if(tag.equals("layout/item_car_details_0")) {
                    return R.layout.item_car_details;
                }
                break;
            }
            // layout/activity_search_0 is a whole-string match. layout/activity_search_car_0 and
            // layout/activity_search_device_0 begin with the same text but belong to other cases.
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return R.layout.activity_search;
                }
                break;
            }
            case 119671635: {
                if(tag.equals("layout/activity_search_device_0")) {
                    return R.layout.activity_search_device;
                }
                break;
            }
            case 137734491: {
                if(tag.equals("layout/activity_cars_0")) {
                    return R.layout.activity_cars;
                }
                break;
            }
            // These two constants are close in value but guard unrelated tags. Nearness of hash
            // values says nothing about the strings, and only the equals check links a case to its
            // layout.
            case 171692027: {
                if(tag.equals("layout/popup_trace_notice_0")) {
                    return R.layout.popup_trace_notice;
                }
                break;
            }
            // layout/carinfo_detail_0 here and layout/carinfo_details_0 further down are separate
            // entries, matching the two separate cases in getDataBinder.
            case 171810084: {
                if(tag.equals("layout/carinfo_detail_0")) {
                    return R.layout.carinfo_detail;
                }
                break;
            }
            case 174981309: {
                if(tag.equals("layout/activity_bind_success_0")) {
                    return R.layout.activity_bind_success;
                }
                break;
            }
            case 182675100: {
                if(tag.equals("layout/popup_device_map_0")) {
                    return R.layout.popup_device_map;
                }
                break;
            }
            case 183320093: {
                if(tag.equals("layout/pop_add_devices_0")) {
                    return R.layout.pop_add_devices;
                }
                break;
            }
            case 214805139: {
                if(tag.equals("layout/activity_erp_login_0")) {
                    return R.layout.activity_erp_login;
                }
                break;
            }
            case 296709612: {
                if(tag.equals("layout/activity_car_manage_0")) {
                    return R.layout.activity_car_manage;
                }
                break;
            }
            case 311516370: {
                if(tag.equals("layout/activity_alarm_search_0")) {
                    return R.layout.activity_alarm_search;
                }
                break;
            }
            case 407632691: {
                if(tag.equals("layout/item_car_colors_0")) {
                    return R.layout.item_car_colors;
                }
                break;
            }
            case 414498291: {
                if(tag.equals("layout/activity_forget_password_0")) {
                    return R.layout.activity_forget_password;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            }
            case 458772704: {
                if(tag.equals("layout/item_search_0")) {
                    return R.layout.item_search;
                }
                break;
            }
            // item_organizat, item_organizes and (later) item_organize each have their own case. A
            // tag for one of them can return only that layout's id.
            case 459799103: {
                if(tag.equals("layout/item_organizat_0")) {
                    return R.layout.item_organizat;
                }
                break;
            }
            case 459917306: {
                if(tag.equals("layout/item_organizes_0")) {
                    return R.layout.item_organizes;
                }
                break;
            }
            case 579422507: {
                if(tag.equals("layout/activity_tracecar_0")) {
                    return R.layout.activity_tracecar;
                }
                break;
            }
            case 595887847: {
                if(tag.equals("layout/item_home_search_car_0")) {
                    return R.layout.item_home_search_car;
                }
                break;
            }
            case 635363315: {
                if(tag.equals("layout/item_track_devices_0")) {
                    return R.layout.item_track_devices;
                }
                break;
            }
            case 690900050: {
                if(tag.equals("layout/item_select_devices_0")) {
                    return R.layout.item_select_devices;
                }
                break;
            }
            case 750974445: {
                if(tag.equals("layout/item_location_0")) {
                    return R.layout.item_location;
                }
                break;
            }
            case 798358597: {
                if(tag.equals("layout/activity_notify_0")) {
                    return R.layout.activity_notify;
                }
                break;
            }
            case 834150456: {
                if(tag.equals("layout/item_select_tie_car_devices_0")) {
                    return R.layout.item_select_tie_car_devices;
                }
                break;
            }
            case 865643610: {
                if(tag.equals("layout/item_borrower_0")) {
                    return R.layout.item_borrower;
                }
                break;
            }
            case 888819882: {
                if(tag.equals("layout/item_status_0")) {
                    return R.layout.item_status;
                }
                break;
            }
            case 998802478: {
                if(tag.equals("layout/activity_add_car_number_0")) {
                    return R.layout.activity_add_car_number;
                }
                break;
            }
            case 1010535301: {
                if(tag.equals("layout/activity_all_devices_0")) {
                    return R.layout.activity_all_devices;
                }
                break;
            }
            // Pairs with the carinfo_detail case above: one extra letter means a different string
            // and hash, and a different layout id.
            case 1031166033: {
                if(tag.equals("layout/carinfo_details_0")) {
                    return R.layout.carinfo_details;
                }
                break;
            }
            case 1117800958: {
                if(tag.equals("layout/fragment_settings_0")) {
                    return R.layout.fragment_settings;
                }
                break;
            }
            // Worked trace: "layout/item_car_0" is non-null, its hashCode selects this case,
            // equals succeeds, and R.layout.item_car is returned. Passing that id to getDataBinder
            // then gives ItemCarBinding.bind(view, bindingComponent).
            case 1189675614: {
                if(tag.equals("layout/item_car_0")) {
                    return R.layout.item_car;
                }
                break;
            }
            case 1218174424: {
                if(tag.equals("layout/activity_car_detail_0")) {
                    return R.layout.activity_car_detail;
                }
                break;
            }
            case 1246891609: {
                if(tag.equals("layout/popup_zhuizong_0")) {
                    return R.layout.popup_zhuizong;
                }
                break;
            }
            case 1353011858: {
                if(tag.equals("layout/activity_brand_list_0")) {
                    return R.layout.activity_brand_list;
                }
                break;
            }
            case 1397415715: {
                if(tag.equals("layout/activity_devices_0")) {
                    return R.layout.activity_devices;
                }
                break;
            }
            case 1398433870: {
                if(tag.equals("layout/activity_track_list_0")) {
                    return R.layout.activity_track_list;
                }
                break;
            }
            case 1408093309: {
                if(tag.equals("layout/popup_minute_0")) {
                    return R.layout.popup_minute;
                }
                break;
            }
            case 1445935743: {
                if(tag.equals("layout/activity_select_device_0")) {
                    return R.layout.activity_select_device;
                }
                break;
            }
            case 1538856027: {
                if(tag.equals("layout/item_organize_0")) {
                    return R.layout.item_organize;
                }
                break;
            }
            case 1540543102: {
                if(tag.equals("layout/activity_car_series_0")) {
                    return R.layout.activity_car_series;
                }
                break;
            }
            case 1573590973: {
                if(tag.equals("layout/activity_old_reset_0")) {
                    return R.layout.activity_old_reset;
                }
                break;
            }
            case 1580094826: {
                if(tag.equals("layout/activity_relieve_0")) {
                    return R.layout.activity_relieve;
                }
                break;
            }
            case 1644785507: {
                if(tag.equals("layout/listview_footer_0")) {
                    return R.layout.listview_footer;
                }
                break;
            }
            case 1652845827: {
                if(tag.equals("layout/activity_line_stop_count_0")) {
                    return R.layout.activity_line_stop_count;
                }
                break;
            }
            case 1653145948: {
                if(tag.equals("layout/activity_select_color_0")) {
                    return R.layout.activity_select_color;
                }
                break;
            }
            case 1656459621: {
                if(tag.equals("layout/activity_warning_details_0")) {
                    return R.layout.activity_warning_details;
                }
                break;
            }
            case 1695161229: {
                if(tag.equals("layout/activity_select_car_0")) {
                    return R.layout.activity_select_car;
                }
                break;
            }
            case 1751814173: {
                if(tag.equals("layout/activity_activate_account_0")) {
                    return R.layout.activity_activate_account;
                }
                break;
            }
            case 1777629764: {
                if(tag.equals("layout/activity_login_web_0")) {
                    return R.layout.activity_login_web;
                }
                break;
            }
            case 1855183067: {
                if(tag.equals("layout/activity_edit_car_0")) {
                    return R.layout.activity_edit_car;
                }
                break;
            }
            case 1893848246: {
                if(tag.equals("layout/fragment_product_0")) {
                    return R.layout.fragment_product;
                }
                break;
            }
            case 1925084523: {
                if(tag.equals("layout/item_car_search_0")) {
                    return R.layout.item_car_search;
                }
                break;
            }
            // Last case. A tag that reaches no case, or fails the equals in the case it reaches,
            // ends at the return below.
            case 2090068348: {
                if(tag.equals("layout/item_car_devices_0")) {
                    return R.layout.item_car_devices;
                }
                break;
            }
        }
        // 0 is the not-found result for both null and unknown tags. Android resource ids are never
        // 0, so it cannot be mistaken for a real layout, and getDataBinder has no case for it, so
        // passing it on yields null.
        return 0;
    }

    /**
     * Maps a binding-property id to its name by direct array index. For example, id 0 gives
     * "_all", id 2 gives "adapter", and id -1 or any id at least sKeys.length gives null.
     */
    String convertBrIdToString(int id) {
        // Checked at both ends so that a negative id, or one at or past the array length, returns
        // null instead of throwing ArrayIndexOutOfBoundsException. An id equal to sKeys.length is
        // the first value out of range.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // In range, the stored string is returned as is; no copy or lookup beyond the index is
        // made.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Nested static holder. Its array is built when the class is first initialised, which happens
     * on the first access to sKeys, so it is not built until the first convertBrIdToString call
     * reaches the length check.
     */
    private static class InnerBrLookup {
        /**
         * Position is the id: the string at index i is the name for id i, so inserting or removing
         * an entry shifts the name of every later id. Entries follow character-code order, where
         * uppercase letters sort before underscore and underscore before lowercase. So "_all"
         * comes first, "alarmLocation" precedes "alarm_address", and "carUserName" precedes
         * "cardetails".
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"accVisibility"
            ,"adapter"
            ,"adapterlocation"
            ,"addr_code"
            ,"addr_latlng"
            ,"addr_name"
            ,"addr_num"
            ,"alarmDetails"
            ,"alarmDevice"
            ,"alarmLocation"
            ,"alarm_address"
            ,"alarm_car_id"
            ,"alarm_car_plate"
            ,"alarm_date"
            ,"alarm_desc"
            ,"alarm_device_id"
            ,"alarm_device_name"
            ,"alarm_device_type"
            ,"alarm_group_id"
            ,"alarm_group_name"
            ,"alarm_id"
            ,"alarm_latlng"
            ,"alarm_loctype"
            ,"alarm_pen_name"
            ,"alarm_read"
            ,"alarm_type"
            ,"allName"
            ,"batteryLevel"
            ,"bgColor"
            ,"bind"
            ,"bindColor"
            ,"brand"
            ,"brand_id"
            ,"brand_name"
            ,"buttonState"
            ,"car"
            ,"carBrand"
            ,"carDevices"
            ,"carId"
            ,"carNum"
            ,"carSeries"
            ,"carUserId"
            ,"carUserName"
            ,"cardetails"
            ,"category"
            ,"categoryCd"
            ,"categorys"
            ,"color"
            ,"colorDate"
            ,"coordinates"
            ,"data"
            ,"dataCars"
            ,"dataTrail"
            ,"dateTime"
            ,"dateTrail"
            ,"departname"
            ,"devCategory"
            ,"devName"
            ,"device"
            ,"deviceId"
            ,"deviceTeace"
            ,"deviceid"
            ,"devices"
            ,"direction"
            ,"distance"
            ,"electricity"
            ,"electricityColor"
            ,"endTime"
            ,"engin"
            ,"evt"
            ,"flow"
            ,"flowColor"
            ,"gpsLoc"
            ,"groupName"
            ,"hasAlarm"
            ,"haschild"
            ,"historyAdapter"
            ,"history_content"
            ,"history_time"
            ,"history_type"
            ,"icon"
            ,"id"
            ,"imei"
            ,"initial"
            ,"isBindCar"
            ,"isPlaying"
            ,"isonline"
            ,"lastLoctime"
            ,"lat"
            ,"latestPlace"
            ,"latlng"
            ,"locUpdateTime"
            ,"locationState"
            ,"loctime"
            ,"lon"
            ,"maker_type"
            ,"name"
            ,"nextLocTime"
            ,"num"
            ,"offlineDays"
            ,"offlineStatus"
            ,"organizat"
            ,"owner"
            ,"playIcon"
            ,"playSpeed"
            ,"playSpeedLabel"
            ,"pointColor"
            ,"powerVisibility"
            ,"series"
            ,"series_group_name"
            ,"series_id"
            ,"series_name"
            ,"settings"
            ,"simCode"
            ,"speed"
            ,"startTime"
            ,"stateColor"
            ,"stateSpeed"
            ,"stateTrack"
            ,"staticlen"
            ,"status"
            ,"statushow"
            ,"staytime"
            ,"text"
            ,"texts"
            ,"title"
            ,"trackFlag"
            ,"type"
            ,"typeAddress"
            ,"typeLon"
            ,"update_time"
            ,"user"
            ,"userName"
            ,"validBeginTime"
            ,"validEndTime"
            ,"vin"
            ,"visibility"
            ,"visibilitys"
            ,"voltage"
            ,"year"
            ,"yuanQuanColor"
        };
    }
}
