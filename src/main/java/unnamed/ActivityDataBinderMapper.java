/*
 * Turns an inflated layout root view into its generated ViewDataBinding. A static table maps each
 * known layout resource id to an index from 1 to 47. The single-view getDataBinder switches on
 * that index, checks that the root view's tag names the expected layout, and builds the matching
 * binding class. Layouts missing from the table yield null. The array overload builds nothing: it
 * only checks the first view's tag and then returns null. getDataBinderMappers supplies one more
 * mapper, a new DependencyBindingMapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding a layout takes two matching edits: a put in the static block and a switch case with the
 * same index. If either is missing, getDataBinder returns null for that layout instead of a
 * binding.
 */
public class ActivityDataBinderMapper extends BindingMapper {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(47);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must stay
    // free to mean a layout this mapper does not know.
    layoutIdToIndex.put(R.layout.activity_add_person_new, 1);
    layoutIdToIndex.put(R.layout.activity_advice_information_new, 2);
    layoutIdToIndex.put(R.layout.activity_advice_new, 3);
    layoutIdToIndex.put(R.layout.activity_advice_one_new, 4);
    layoutIdToIndex.put(R.layout.activity_advice_three_new, 5);
    layoutIdToIndex.put(R.layout.activity_advice_two_new, 6);
    layoutIdToIndex.put(R.layout.activity_chat, 7);
    layoutIdToIndex.put(R.layout.activity_chat_room_real, 8);
    layoutIdToIndex.put(R.layout.activity_chatroom_new, 9);
    layoutIdToIndex.put(R.layout.activity_details_new, 10);
    layoutIdToIndex.put(R.layout.activity_details_one_new, 11);
    layoutIdToIndex.put(R.layout.activity_details_two_new, 12);
    layoutIdToIndex.put(R.layout.activity_group_chating_res, 13);
    layoutIdToIndex.put(R.layout.activity_information_new, 14);
    layoutIdToIndex.put(R.layout.activity_information_one_new, 15);
    layoutIdToIndex.put(R.layout.activity_information_two_new, 16);
    layoutIdToIndex.put(R.layout.activity_instant_call_new, 17);
    layoutIdToIndex.put(R.layout.activity_main2_new, 18);
    layoutIdToIndex.put(R.layout.activity_main_new, 19);
    layoutIdToIndex.put(R.layout.activity_makecall_new, 20);
    layoutIdToIndex.put(R.layout.activity_option_new, 21);
    layoutIdToIndex.put(R.layout.activity_register, 22);
    layoutIdToIndex.put(R.layout.activity_room_one, 23);
    layoutIdToIndex.put(R.layout.activity_schedule_call_new, 24);
    layoutIdToIndex.put(R.layout.activity_seconds_new, 25);
    // The double underscore is part of the resource name and reappears in the tag checked in case
    // 26, so both spellings must stay identical.
    layoutIdToIndex.put(R.layout.activity_set__schedule_new, 26);
    layoutIdToIndex.put(R.layout.activity_splash, 27);
    layoutIdToIndex.put(R.layout.activity_start_newmain, 28);
    layoutIdToIndex.put(R.layout.activity_test, 29);
    layoutIdToIndex.put(R.layout.activity_thankyou, 30);
    layoutIdToIndex.put(R.layout.chat_room_item, 31);
    layoutIdToIndex.put(R.layout.dialog_layout_phone_number, 32);
    layoutIdToIndex.put(R.layout.item_log, 33);
    layoutIdToIndex.put(R.layout.item_message, 34);
    layoutIdToIndex.put(R.layout.item_message_send, 35);
    layoutIdToIndex.put(R.layout.live_activity_call, 36);
    layoutIdToIndex.put(R.layout.live_activity_main, 37);
    layoutIdToIndex.put(R.layout.new_native_ads_layout_static, 38);
    layoutIdToIndex.put(R.layout.rating_dialog, 39);
    layoutIdToIndex.put(R.layout.room_adapter, 40);
    layoutIdToIndex.put(R.layout.room_adapter1, 41);
    layoutIdToIndex.put(R.layout.room_adapter_pager, 42);
    layoutIdToIndex.put(R.layout.room_item_slide, 43);
    layoutIdToIndex.put(R.layout.skip_activity_animation, 44);
    layoutIdToIndex.put(R.layout.skip_activity_animation1, 45);
    layoutIdToIndex.put(R.layout.skip_dialog, 46);
    layoutIdToIndex.put(R.layout.skip_item_file, 47);
  }

  @Override
  public List<BindingMapper> getDataBinderMappers() {
    // Capacity 1 matches the single add below, and a new list is built on each call, so changing
    // the returned list does not affect later calls.
    ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(1);
    result.add(new DependencyBindingMapper());
    return result;
  }

  /**
   * layoutId must be the layout resource id, not the local index, because it is translated through
   * layoutIdToIndex before the switch.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.activity_chat gives 7, while a layout outside the table gives 0 and
    // the method drops straight to return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index check, so views of layouts this mapper does not
      // handle never need to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, while a tag that is present but wrong
        // raises IllegalArgumentException from the matching case below.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/" plus the layout name plus
      // "_0". The check calls equals on the literal, so a tag that is not a String simply fails to
      // match. On a match the binding is built from the component and view; otherwise the
      // exception message carries the received tag. No case falls through, since each one returns
      // or throws.
      switch(localizedLayoutId) {
        case  1: {
          // Index 1, for example, returns ActivityAddPersonNewBinding for the tag
          // "layout/activity_add_person_new_0". The tag "layout/activity_chat_0" on this view
          // throws, with that tag in the message.
          if ("layout/activity_add_person_new_0".equals(tag)) {
            return new ActivityAddPersonNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_person_new is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_advice_information_new_0".equals(tag)) {
            // Here and in several later cases the binding class name does not follow the layout
            // name, so trace a layout by its tag string rather than by class name.
            return new AdviceInformationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice_information_new is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_advice_new_0".equals(tag)) {
            return new AdviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice_new is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_advice_one_new_0".equals(tag)) {
            return new AdviceOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice_one_new is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_advice_three_new_0".equals(tag)) {
            return new AdviceThreeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice_three_new is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_advice_two_new_0".equals(tag)) {
            return new AdviceTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice_two_new is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_chat_room_real_0".equals(tag)) {
            // activity_chat_room_real is bound by ActivityChatRoomBinding, and
            // activity_chatroom_new in the next case by ChatroomBinding. These are distinct
            // layouts whose cases must not be swapped.
            return new ActivityChatRoomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_real is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_chatroom_new_0".equals(tag)) {
            return new ChatroomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chatroom_new is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_details_new_0".equals(tag)) {
            return new DetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_new is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_details_one_new_0".equals(tag)) {
            return new DetailsOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_one_new is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_details_two_new_0".equals(tag)) {
            return new DetailsTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_two_new is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_group_chating_res_0".equals(tag)) {
            return new ActivityGroupChatingResBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chating_res is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_information_new_0".equals(tag)) {
            return new InformationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_new is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_information_one_new_0".equals(tag)) {
            return new InformationOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_one_new is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_information_two_new_0".equals(tag)) {
            return new InformationTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_two_new is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_instant_call_new_0".equals(tag)) {
            return new ActivityInstantCallNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_instant_call_new is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_main2_new_0".equals(tag)) {
            return new ActivityMain2NewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2_new is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_main_new_0".equals(tag)) {
            // The two main layouts use different classes: activity_main2_new uses
            // ActivityMain2NewBinding above, and activity_main_new uses MainBinding here.
            return new MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_makecall_new_0".equals(tag)) {
            return new ActivityMakecallNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_makecall_new is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_option_new_0".equals(tag)) {
            return new ActivityOptionNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_option_new is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_room_one_0".equals(tag)) {
            return new ActivityRoomOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_one is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_schedule_call_new_0".equals(tag)) {
            return new ActivityScheduleCallNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_call_new is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_seconds_new_0".equals(tag)) {
            return new ActivitySecondsNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seconds_new is invalid. Received: " + tag);
        }
        case  26: {
          // The tag keeps the layout name's double underscore, while the class name
          // ActivitySetScheduleNewBinding drops it.
          if ("layout/activity_set__schedule_new_0".equals(tag)) {
            return new ActivitySetScheduleNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set__schedule_new is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_start_newmain_0".equals(tag)) {
            return new ActivityStartNewmainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_newmain is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_thankyou_0".equals(tag)) {
            return new ActivityThankyouBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_thankyou is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/chat_room_item_0".equals(tag)) {
            // chat_room_item is bound by RoomItemBinding, a different class from
            // RoomItemSlideBinding, which serves room_item_slide in case 43.
            return new RoomItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_room_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/dialog_layout_phone_number_0".equals(tag)) {
            return new DialogLayoutPhoneNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_phone_number is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_log_0".equals(tag)) {
            return new ItemLogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_message_send_0".equals(tag)) {
            return new ItemMessageSendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_send is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/live_activity_call_0".equals(tag)) {
            return new LiveActivityCallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_activity_call is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/live_activity_main_0".equals(tag)) {
            return new LiveActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_activity_main is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/new_native_ads_layout_static_0".equals(tag)) {
            return new NewNativeAdsLayoutStaticBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_native_ads_layout_static is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/rating_dialog_0".equals(tag)) {
            return new RatingDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/room_adapter_0".equals(tag)) {
            // room_adapter, room_adapter1 and room_adapter_pager are separate layouts with indexes
            // 40 to 42, and each is checked against its own exact tag.
            return new RoomAdapterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for room_adapter is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/room_adapter1_0".equals(tag)) {
            return new RoomAdapter1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for room_adapter1 is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/room_adapter_pager_0".equals(tag)) {
            return new RoomAdapterPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for room_adapter_pager is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/room_item_slide_0".equals(tag)) {
            return new RoomItemSlideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for room_item_slide is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/skip_activity_animation_0".equals(tag)) {
            return new SkipActivityAnimationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for skip_activity_animation is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/skip_activity_animation1_0".equals(tag)) {
            // skip_activity_animation1 is bound by ExitActivityBinding, unlike case 44, whose
            // class follows its layout name.
            return new ExitActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for skip_activity_animation1 is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/skip_dialog_0".equals(tag)) {
            return new SkipDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for skip_dialog is invalid. Received: " + tag);
        }
        case  47: {
          // Index 47 is the last entry and equals the table's initial capacity. A new layout would
          // take 48, and the SparseIntArray would simply grow.
          if ("layout/skip_item_file_0".equals(tag)) {
            return new SkipItemFileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for skip_item_file is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every mapped index from 1 to 47
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for a root given as several views. Even for a mapped layout it builds nothing: it
   * throws if the first view has no tag, and otherwise returns null, as it does for unknown ids.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard must come first because the tag check reads views[0]; a null or empty array
    // returns null without consulting the table.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and its value is never compared with anything
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
