/*
 * Maps layout resources to their data-binding classes for the Android data binding library. A
 * static table turns each R.layout id this mapper owns into a local constant from 1 to 102.
 * getDataBinder looks a resource id up in that table, checks that the root view's tag names the
 * same layout, and builds the matching binding; its View-array overload does the same for five
 * layouts built from several roots. getLayoutId runs the other way, from a tag string to a
 * resource id, through reflection on R.layout. Ids missing from the table make these methods
 * return null or 0, leaving them to other mappers such as the two that collectDependencies
 * returns.
 */
package com.solsanor.iptv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ArrowTextBinding;
import app.databinding.ActionButtonBindingImpl;
import app.databinding.LetterCardBinding;
import app.databinding.ActionsBinding;
import app.databinding.FragmentGroupDetailsBindingImpl;
import app.databinding.ActionsDialogBinding;
import app.databinding.AudioSubtitlesBinding;
import app.databinding.AutoSizeBigVodCardBindingImpl;
import app.databinding.ButtonsDialogBinding;
import app.databinding.CardImageBinding;
import app.databinding.ViewholderSeasonBindingImpl;
import app.databinding.ViewholderSolidTextBindingImpl;
import app.databinding.CardTextBindingImpl;
import app.databinding.CardTextFrameBinding;
import app.databinding.CardTitleBinding;
import app.databinding.CategoriesBinding;
import app.databinding.CategoriesPanelBindingImpl;
import app.databinding.ChannelCardBinding;
import app.databinding.ChannelListBinding;
import app.databinding.ChannelsBackgroundBinding;
import app.databinding.ChannelsBinding;
import app.databinding.CheckableCardBinding;
import app.databinding.CheckboxItemBinding;
import app.databinding.CheckCardBinding;
import app.databinding.CoverCardBinding;
import app.databinding.DatesRowsBinding;
import app.databinding.DetailHeaderBinding;
import app.databinding.DetailsBinding;
import app.databinding.FragmentEpgQuickActionsBindingImpl;
import app.databinding.DialogItemBinding;
import app.databinding.DialogWebViewBinding;
import app.databinding.DownloadSectionBinding;
import app.databinding.EditTextBinding;
import app.databinding.EpgItemBinding;
import app.databinding.FilterToggleBinding;
import app.databinding.FragmentHostBindingImpl;
import app.databinding.GridBinding;
import app.databinding.FragmentGroupsBindingImpl;
import app.databinding.GridLoaderBinding;
import app.databinding.GridRowBinding;
import app.databinding.GridToolbarBinding;
import app.databinding.GroupsGridBinding;
import app.databinding.HeaderItemBinding;
import app.databinding.HeaderTextBinding;
import app.databinding.HeroBannerBindingImpl;
import app.databinding.FragmentVodBindingImpl;
import app.databinding.FragmentMainHomeBindingImpl;
import app.databinding.HomeMenuBinding;
import app.databinding.FragmentHomeLiveTvBindingImpl;
import app.databinding.HorizontalGridBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ViewOtherSourceCardBindingImpl;
import app.databinding.InputDialogBinding;
import app.databinding.LoadingBackgroundBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginFormBinding;
import app.databinding.LiveTvHeaderBindingImpl;
import app.databinding.MediaCardBindingImpl;
import app.databinding.PickerBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.ProgramCardBindingImpl;
import app.databinding.ProgramInfoBindingImpl;
import app.databinding.PendingVodBindingImpl;
import app.databinding.RatingCardBinding;
import app.databinding.ScrollCardBinding;
import app.databinding.SearchBinding;
import app.databinding.SeasonsBinding;
import app.databinding.SelectionBinding;
import app.databinding.SettingLoaderItemBinding;
import app.databinding.SettingsGridBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.TextCardBinding;
import app.databinding.TextViewHolderBindingImpl;
import app.databinding.FragmentLiveTopFrameBindingImpl;
import app.databinding.TrackListBinding;
import app.databinding.FragmentLiveTopFrameCaptionsBindingImpl;
import app.databinding.VerticalGridBinding;
import app.databinding.ViewholderActorBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ViewholderBigChannelBindingImpl;
import app.databinding.ForegroundCardBinding;
import app.databinding.ChannelItemBinding;
import app.databinding.ChannelGridItemBindingImpl;
import app.databinding.ChannelNavBindingImpl;
import app.databinding.ViewholderEpgEmptyStateBindingImpl;
import app.databinding.SingleCardBinding;
import app.databinding.PlainButtonBindingImpl;
import app.databinding.ViewholderEpisodeBindingImpl;
import app.databinding.ViewholderEpisodeInfoBindingImpl;
import app.databinding.ViewholderFocusableTextBindingImpl;
import app.databinding.TextItemBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.ViewholderKeyBindingImpl;
import app.databinding.ButtonBinding;
import app.databinding.NameCardBinding;
import app.databinding.CardItemBinding;
import app.databinding.RowGridBinding;
import app.databinding.LoaderTextBinding;
import app.databinding.VodPlayerBinding;
import app.databinding.WebLoginBinding;

/**
 * Holds no instance state: every lookup goes through the static INTERNAL_LAYOUT_ID_LOOKUP table,
 * which the static initializer fills when the class loads. So any number of instances behave the
 * same, and the public methods can be called in any order.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local layout constants run without gaps from 1 to 102 and must stay above zero.
   * SparseIntArray.get returns 0 for a missing key, and the checks in getLayoutId and in both
   * getDataBinder overloads read 0 as "not handled here". Adding a layout takes a new unique
   * constant, a put in the static block and a case in getDataBinder.
   */
  private static final int LAYOUT_AUTOSIZEBIGVODCARD = 1;

  private static final int LAYOUT_BIGEPGCARD = 2;

  private static final int LAYOUT_BRIDGEFILTERFRAGMENT = 3;

  private static final int LAYOUT_CATCHUPCARD = 4;

  private static final int LAYOUT_DIALOGAUTH = 5;

  private static final int LAYOUT_DIALOGDATEPICKER = 6;

  private static final int LAYOUT_DIALOGINPUT = 7;

  private static final int LAYOUT_EPGDETAILSVIEW = 8;

  private static final int LAYOUT_FRAGMENTACTOR = 9;

  private static final int LAYOUT_FRAGMENTAUTH = 10;

  private static final int LAYOUT_FRAGMENTCAPTIONS = 11;

  private static final int LAYOUT_FRAGMENTCATCHUP = 12;

  private static final int LAYOUT_FRAGMENTCHANNELDETAILS = 13;

  private static final int LAYOUT_FRAGMENTCHANNELSGRID = 14;

  private static final int LAYOUT_FRAGMENTCREDENTIALS = 15;

  private static final int LAYOUT_FRAGMENTCURRENTPLAYINGCHANNELINFO = 16;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 17;

  private static final int LAYOUT_FRAGMENTEPG = 18;

  private static final int LAYOUT_FRAGMENTEPGLIST = 19;

  private static final int LAYOUT_FRAGMENTEPGQUICKACTIONS = 20;

  private static final int LAYOUT_FRAGMENTEPISODES = 21;

  private static final int LAYOUT_FRAGMENTFILTER = 22;

  private static final int LAYOUT_FRAGMENTGROUPDETAILS = 23;

  private static final int LAYOUT_FRAGMENTGROUPS = 24;

  /**
   * Constant 25. The table maps fragment_home here, and getDataBinder builds HomeMenuBinding for
   * this constant. The binding class is not named after the layout, so a caller cannot infer it
   * from the layout name.
   */
  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTHOMELIVETV = 26;

  private static final int LAYOUT_FRAGMENTHORIZONTALNAV = 27;

  private static final int LAYOUT_FRAGMENTLIVETOPFRAME = 28;

  private static final int LAYOUT_FRAGMENTLIVETOPFRAMEACTIONS = 29;

  private static final int LAYOUT_FRAGMENTLIVETOPFRAMECAPTIONS = 30;

  private static final int LAYOUT_FRAGMENTLIVETOPFRAMEPASTEPG = 31;

  private static final int LAYOUT_FRAGMENTLIVETV = 32;

  private static final int LAYOUT_FRAGMENTMAINHOME = 33;

  private static final int LAYOUT_FRAGMENTMULTIPLECHANNELSELECTION = 34;

  private static final int LAYOUT_FRAGMENTPLOT = 35;

  private static final int LAYOUT_FRAGMENTQRCODE = 36;

  private static final int LAYOUT_FRAGMENTSEARCH = 37;

  private static final int LAYOUT_FRAGMENTSEARCHSETTINGS = 38;

  private static final int LAYOUT_FRAGMENTSETTINGS = 39;

  private static final int LAYOUT_FRAGMENTSIMPLESETTINGS = 40;

  private static final int LAYOUT_FRAGMENTTIMELINE = 41;

  private static final int LAYOUT_FRAGMENTVERTICALNAV = 42;

  /**
   * Constant 43, used as the worked example in getLayoutId and in the array overload. It is
   * handled by the single-view getDataBinder but has no case in the View-array overload.
   */
  private static final int LAYOUT_FRAGMENTVOD = 43;

  private static final int LAYOUT_FRAGMENTVODDETAILS = 44;

  private static final int LAYOUT_FRAGMENTVODDETAILSHOST = 45;

  private static final int LAYOUT_FRAGMENTVODLIST = 46;

  private static final int LAYOUT_FRAGMENTVODPLAYER = 47;

  private static final int LAYOUT_FRAGMENTVODQUICKACTIONS = 48;

  private static final int LAYOUT_ICONLIVETVACTION = 49;

  private static final int LAYOUT_LIVETVHEADER = 50;

  private static final int LAYOUT_NATIVEOUTLINEDTEXTFIELD = 51;

  private static final int LAYOUT_RANKEDVODCARD = 52;

  private static final int LAYOUT_TEXTWITHBG = 53;

  private static final int LAYOUT_VIEWHOLDERROWACTION = 54;

  private static final int LAYOUT_VIEWHOMEHEADER = 55;

  /**
   * view_other_source_card is one of five layouts whose bindings take a View array. The others are
   * the next three constants and LAYOUT_VIEWHOLDERBUTTONPICKER. Those five are also the only cases
   * in the array overload of getDataBinder.
   */
  private static final int LAYOUT_VIEWOTHERSOURCECARD = 56;

  private static final int LAYOUT_VIEWPROGRESSBUTTON = 57;

  private static final int LAYOUT_VIEWSIMPLEACTIONCARD = 58;

  private static final int LAYOUT_VIEWSIMPLETOGGLECARD = 59;

  private static final int LAYOUT_VIEWVODHEADER = 60;

  private static final int LAYOUT_VIEWHOLDERACTOR = 61;

  private static final int LAYOUT_VIEWHOLDERACTORHEADER = 62;

  private static final int LAYOUT_VIEWHOLDERBIGCHANNEL = 63;

  /**
   * Fifth of the layouts built from a View array. The single-view path wraps its one root in a
   * one-element array before calling the binding constructor.
   */
  private static final int LAYOUT_VIEWHOLDERBUTTONPICKER = 64;

  /**
   * Constant 65. getDataBinder builds a ForegroundCardBinding for it, the same class it builds for
   * LAYOUT_VIEWHOLDERCHANNELSGRIDCATEGORY.
   */
  private static final int LAYOUT_VIEWHOLDERCATEGORYCARD = 65;

  private static final int LAYOUT_VIEWHOLDERCHANNEL = 66;

  private static final int LAYOUT_VIEWHOLDERCHANNELGRIDITEM = 67;

  private static final int LAYOUT_VIEWHOLDERCHANNELHORIZONTALNAV = 68;

  /**
   * Shares ForegroundCardBinding with LAYOUT_VIEWHOLDERCATEGORYCARD. The two stay separate
   * constants because each layout is checked against its own root tag string, and the exception
   * message names the layout.
   */
  private static final int LAYOUT_VIEWHOLDERCHANNELSGRIDCATEGORY = 69;

  private static final int LAYOUT_VIEWHOLDEREPGEMPTYSTATE = 70;

  private static final int LAYOUT_VIEWHOLDEREPGENTRY = 71;

  private static final int LAYOUT_VIEWHOLDEREPGFOOTER = 72;

  private static final int LAYOUT_VIEWHOLDEREPISODE = 73;

  private static final int LAYOUT_VIEWHOLDEREPISODEINFO = 74;

  private static final int LAYOUT_VIEWHOLDERFOCUSABLETEXT = 75;

  private static final int LAYOUT_VIEWHOLDERHOUR = 76;

  private static final int LAYOUT_VIEWHOLDERJOB = 77;

  private static final int LAYOUT_VIEWHOLDERKEY = 78;

  private static final int LAYOUT_VIEWHOLDERLIVETOPFRAMEACTION = 79;

  private static final int LAYOUT_VIEWHOLDERLIVETVHORIZONTALPROFILE = 80;

  private static final int LAYOUT_VIEWHOLDERLIVETVLEFTACTION = 81;

  private static final int LAYOUT_VIEWHOLDERLIVETVROW = 82;

  private static final int LAYOUT_VIEWHOLDERLOADINGACTOR = 83;

  private static final int LAYOUT_VIEWHOLDEROUTLINEDTEXT = 84;

  private static final int LAYOUT_VIEWHOLDERPENDINGVOD = 85;

  private static final int LAYOUT_VIEWHOLDERRECOMMENDATION = 86;

  private static final int LAYOUT_VIEWHOLDERSEASON = 87;

  private static final int LAYOUT_VIEWHOLDERSETTINGBUTTONTYPENAV = 88;

  private static final int LAYOUT_VIEWHOLDERSIMPLEROW = 89;

  private static final int LAYOUT_VIEWHOLDERSMALLCATEGORY = 90;

  private static final int LAYOUT_VIEWHOLDERSOLIDTEXT = 91;

  private static final int LAYOUT_VIEWHOLDERTEXT = 92;

  private static final int LAYOUT_VIEWHOLDERTMDBSCORE = 93;

  private static final int LAYOUT_VIEWHOLDERTOPFRAMEACTIONITEM = 94;

  private static final int LAYOUT_VIEWHOLDERTOPFRAMECAPTION = 95;

  private static final int LAYOUT_VIEWHOLDERTOPFRAMEEPG = 96;

  private static final int LAYOUT_VIEWHOLDERTOPFRAMEOTHERSOURCE = 97;

  private static final int LAYOUT_VIEWHOLDERVOD = 98;

  private static final int LAYOUT_VIEWHOLDERVODACTION = 99;

  private static final int LAYOUT_VIEWHOLDERVODFOOTER = 100;

  private static final int LAYOUT_VIEWHOLDERVODFOOTERFLEXITEM = 101;

  /**
   * The highest constant, 102, equals the number of layouts and the initial capacity of the table
   * below. A new layout would take 103.
   */
  private static final int LAYOUT_VIEWHOLDERVODLISTCATEGORY = 102;

  /**
   * Keyed by R.layout resource id, valued by a local constant. Being static, it is shared by all
   * instances. The capacity of 102 only presizes its arrays; a put beyond that grows them.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Runs once when the class loads, before any method reads the table. Insertion order does not
    // matter because SparseIntArray keeps its keys sorted and finds them by binary search. Putting
    // the same resource id twice would keep only the later constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.auto_size_big_vod_card, LAYOUT_AUTOSIZEBIGVODCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.big_epg_card, LAYOUT_BIGEPGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.bridge_filter_fragment, LAYOUT_BRIDGEFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.catchup_card, LAYOUT_CATCHUPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.dialog_auth, LAYOUT_DIALOGAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.epg_details_view, LAYOUT_EPGDETAILSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_actor, LAYOUT_FRAGMENTACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_captions, LAYOUT_FRAGMENTCAPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_catchup, LAYOUT_FRAGMENTCATCHUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_channel_details, LAYOUT_FRAGMENTCHANNELDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_channels_grid, LAYOUT_FRAGMENTCHANNELSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_credentials, LAYOUT_FRAGMENTCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_current_playing_channel_info, LAYOUT_FRAGMENTCURRENTPLAYINGCHANNELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_epg_list, LAYOUT_FRAGMENTEPGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_epg_quick_actions, LAYOUT_FRAGMENTEPGQUICKACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_episodes, LAYOUT_FRAGMENTEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_group_details, LAYOUT_FRAGMENTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_groups, LAYOUT_FRAGMENTGROUPS);
    // Worked route: the fragment_home resource id maps to 25. getDataBinder's case for 25 then
    // accepts only a root tagged "layout/fragment_home_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_home_live_tv, LAYOUT_FRAGMENTHOMELIVETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_horizontal_nav, LAYOUT_FRAGMENTHORIZONTALNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_live_top_frame, LAYOUT_FRAGMENTLIVETOPFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_live_top_frame_actions, LAYOUT_FRAGMENTLIVETOPFRAMEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_live_top_frame_captions, LAYOUT_FRAGMENTLIVETOPFRAMECAPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_live_top_frame_past_epg, LAYOUT_FRAGMENTLIVETOPFRAMEPASTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_live_tv, LAYOUT_FRAGMENTLIVETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_multiple_channel_selection, LAYOUT_FRAGMENTMULTIPLECHANNELSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_plot, LAYOUT_FRAGMENTPLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_search_settings, LAYOUT_FRAGMENTSEARCHSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_simple_settings, LAYOUT_FRAGMENTSIMPLESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_timeline, LAYOUT_FRAGMENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_vertical_nav, LAYOUT_FRAGMENTVERTICALNAV);
    // fragment_vod maps to 43. getLayoutId checks that this value is above zero before it returns
    // the fragment_vod resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_vod, LAYOUT_FRAGMENTVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_vod_details, LAYOUT_FRAGMENTVODDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_vod_details_host, LAYOUT_FRAGMENTVODDETAILSHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_vod_list, LAYOUT_FRAGMENTVODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_vod_player, LAYOUT_FRAGMENTVODPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.fragment_vod_quick_actions, LAYOUT_FRAGMENTVODQUICKACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.icon_live_tv_action, LAYOUT_ICONLIVETVACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.live_tv_header, LAYOUT_LIVETVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.native_outlined_text_field, LAYOUT_NATIVEOUTLINEDTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.ranked_vod_card, LAYOUT_RANKEDVODCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.text_with_bg, LAYOUT_TEXTWITHBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.view_holder_row_action, LAYOUT_VIEWHOLDERROWACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.view_home_header, LAYOUT_VIEWHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.view_other_source_card, LAYOUT_VIEWOTHERSOURCECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.view_progress_button, LAYOUT_VIEWPROGRESSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.view_simple_action_card, LAYOUT_VIEWSIMPLEACTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.view_simple_toggle_card, LAYOUT_VIEWSIMPLETOGGLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.view_vod_header, LAYOUT_VIEWVODHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_actor, LAYOUT_VIEWHOLDERACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_actor_header, LAYOUT_VIEWHOLDERACTORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_big_channel, LAYOUT_VIEWHOLDERBIGCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_button_picker, LAYOUT_VIEWHOLDERBUTTONPICKER);
    // viewholder_category_card maps to 65. Together with the entry for
    // viewholder_channels_grid_category, it leads to the same binding class through different
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_category_card, LAYOUT_VIEWHOLDERCATEGORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_channel, LAYOUT_VIEWHOLDERCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_channel_grid_item, LAYOUT_VIEWHOLDERCHANNELGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_channel_horizontal_nav, LAYOUT_VIEWHOLDERCHANNELHORIZONTALNAV);
    // viewholder_channels_grid_category maps to 69, whose case in getDataBinder also builds
    // ForegroundCardBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_channels_grid_category, LAYOUT_VIEWHOLDERCHANNELSGRIDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_epg_empty_state, LAYOUT_VIEWHOLDEREPGEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_epg_entry, LAYOUT_VIEWHOLDEREPGENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_epg_footer, LAYOUT_VIEWHOLDEREPGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_episode, LAYOUT_VIEWHOLDEREPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_episode_info, LAYOUT_VIEWHOLDEREPISODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_focusable_text, LAYOUT_VIEWHOLDERFOCUSABLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_hour, LAYOUT_VIEWHOLDERHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_job, LAYOUT_VIEWHOLDERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_key, LAYOUT_VIEWHOLDERKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_live_top_frame_action, LAYOUT_VIEWHOLDERLIVETOPFRAMEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_live_tv_horizontal_profile, LAYOUT_VIEWHOLDERLIVETVHORIZONTALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_livetv_left_action, LAYOUT_VIEWHOLDERLIVETVLEFTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_livetv_row, LAYOUT_VIEWHOLDERLIVETVROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_loading_actor, LAYOUT_VIEWHOLDERLOADINGACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_outlined_text, LAYOUT_VIEWHOLDEROUTLINEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_pending_vod, LAYOUT_VIEWHOLDERPENDINGVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_recommendation, LAYOUT_VIEWHOLDERRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_season, LAYOUT_VIEWHOLDERSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_setting_button_type_nav, LAYOUT_VIEWHOLDERSETTINGBUTTONTYPENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_simple_row, LAYOUT_VIEWHOLDERSIMPLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_small_category, LAYOUT_VIEWHOLDERSMALLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_solid_text, LAYOUT_VIEWHOLDERSOLIDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_text, LAYOUT_VIEWHOLDERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_tmdb_score, LAYOUT_VIEWHOLDERTMDBSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_top_frame_action_item, LAYOUT_VIEWHOLDERTOPFRAMEACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_top_frame_caption, LAYOUT_VIEWHOLDERTOPFRAMECAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_top_frame_epg, LAYOUT_VIEWHOLDERTOPFRAMEEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_top_frame_othersource, LAYOUT_VIEWHOLDERTOPFRAMEOTHERSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_vod, LAYOUT_VIEWHOLDERVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_vod_action, LAYOUT_VIEWHOLDERVODACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_vod_footer, LAYOUT_VIEWHOLDERVODFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_vod_footer_flex_item, LAYOUT_VIEWHOLDERVODFOOTERFLEXITEM);
    // Last entry, giving 102 puts in all, one per constant. Leaving a put out would make
    // getDataBinder return null and getLayoutId return 0 for that layout, even though its case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_vod_list_category, LAYOUT_VIEWHOLDERVODLISTCATEGORY);
  }

  // The tag of a layout's root is "layout/<name>_0"; its layout id comes from R (the generated mapper lists them)
  @Override
  public int getLayoutId(String tag) {
    // Only a root tag gets past this check. A null tag, one without the "layout/" prefix, or one
    // whose suffix is not "_0" (for example "layout/fragment_vod_1") returns 0 before any
    // reflection runs.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Reflection can fail when no field has the derived name. That failure is turned into the same
    // 0 as an unrecognised tag.
    try {
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix to get the field
      // name. "layout/fragment_vod_0" has length 21, so substring(7, 19) yields "fragment_vod".
      // R.layout fields are static, so getInt reads them with a null receiver.
      int id = com.studioapp.nextv.ryzeenflix.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field can exist in R.layout without being in this mapper's table. The lookup then gives
      // 0 and so does the method, so only layouts this mapper can bind produce a non-zero id. For
      // fragment_vod the lookup gives 43, so the resource id itself is returned.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // Reached when R.layout has no field with the derived name (NoSuchFieldException) or the
      // field cannot be read (IllegalAccessException). Both are ReflectiveOperationException
      // subclasses and both give 0.
      return 0;
    }
  }

  // No layout declares variables: the only BR id is _all
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id, for example 5, gives null. Only 0 has a name.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds a fresh list with new mapper instances on each call; nothing is cached here. The order
   * is the androidx.databinding base-adapters mapper first, then the second library's mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.egeniq.androidtvprogramguide.DataBinderMapperImpl());
    return result;
  }

  /**
   * For an id missing from the table it returns null without touching the view. For an id in the
   * table, each case either returns a new binding or throws. The view is never stored here;
   * ownership passes to the returned binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into a local constant; 0 means another mapper owns the layout. The
    // view is not read before this, so a foreign id returns null even for a view with no tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids that the static table mapped above zero go on to the tag checks and the switch.
    if(localizedLayoutId > 0) {
      // The tag is read as an Object and compared with String.equals in each case. So a tag of any
      // other type fails the match and ends in IllegalArgumentException rather than a
      // ClassCastException.
      final Object tag = view.getTag();
      // A local layout whose root has no tag cannot be matched to a binding. This throws an
      // unchecked RuntimeException instead of returning null, so the caller sees the failure at
      // once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases follow the order of the constants. Each compares the tag with the exact root tag of
      // its own layout, so a tag for another layout or another root index throws
      // IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        // Constant 1. Worked route: the auto_size_big_vod_card resource id gives 1 and the tag
        // must read "layout/auto_size_big_vod_card_0". A tag such as
        // "layout/auto_size_big_vod_card_1" falls to the throw below.
        case  LAYOUT_AUTOSIZEBIGVODCARD: {
          if ("layout/auto_size_big_vod_card_0".equals(tag)) {
            return new AutoSizeBigVodCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_size_big_vod_card is invalid. Received: " + tag);
        }
        // Constant 2. A caller that casts the result must use ProgramCardBindingImpl, the type
        // built here, because the layout name does not match the class name.
        case  LAYOUT_BIGEPGCARD: {
          if ("layout/big_epg_card_0".equals(tag)) {
            return new ProgramCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for big_epg_card is invalid. Received: " + tag);
        }
        // Constant 3. A correct tag gives FragmentHostBindingImpl. Any other non-null tag throws;
        // it never falls through to the null at the end of the method.
        case  LAYOUT_BRIDGEFILTERFRAGMENT: {
          if ("layout/bridge_filter_fragment_0".equals(tag)) {
            return new FragmentHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bridge_filter_fragment is invalid. Received: " + tag);
        }
        // Constant 4. The case builds ChannelCardBinding from the single root view passed in.
        case  LAYOUT_CATCHUPCARD: {
          if ("layout/catchup_card_0".equals(tag)) {
            return new ChannelCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for catchup_card is invalid. Received: " + tag);
        }
        // Constant 5. A root tagged "layout/dialog_auth_0" becomes a DialogWebViewBinding.
        case  LAYOUT_DIALOGAUTH: {
          if ("layout/dialog_auth_0".equals(tag)) {
            return new DialogWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEPICKER: {
          if ("layout/dialog_date_picker_0".equals(tag)) {
            return new PickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new InputDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        // Constant 8. epg_details_view produces ButtonsDialogBinding; callers casting the result
        // must expect that type.
        case  LAYOUT_EPGDETAILSVIEW: {
          if ("layout/epg_details_view_0".equals(tag)) {
            return new ButtonsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_details_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTOR: {
          if ("layout/fragment_actor_0".equals(tag)) {
            return new GridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        // Constant 11. A matching tag gives AudioSubtitlesBinding, built from the component and
        // the one root view.
        case  LAYOUT_FRAGMENTCAPTIONS: {
          if ("layout/fragment_captions_0".equals(tag)) {
            return new AudioSubtitlesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_captions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATCHUP: {
          if ("layout/fragment_catchup_0".equals(tag)) {
            return new DatesRowsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catchup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELDETAILS: {
          if ("layout/fragment_channel_details_0".equals(tag)) {
            return new ActionsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_details is invalid. Received: " + tag);
        }
        // Constant 14. Only "layout/fragment_channels_grid_0" is accepted; the exception text
        // embeds the tag actually received, to help trace a mismatched inflation.
        case  LAYOUT_FRAGMENTCHANNELSGRID: {
          if ("layout/fragment_channels_grid_0".equals(tag)) {
            return new ChannelsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channels_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDENTIALS: {
          if ("layout/fragment_credentials_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credentials is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTPLAYINGCHANNELINFO: {
          if ("layout/fragment_current_playing_channel_info_0".equals(tag)) {
            return new ProgramInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_playing_channel_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOAD: {
          if ("layout/fragment_download_0".equals(tag)) {
            return new DownloadSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
        }
        // Constant 18. fragment_epg yields GridToolbarBinding, while fragment_epg_list at constant
        // 19 yields CategoriesBinding. Layouts with similar names still map to unrelated classes.
        case  LAYOUT_FRAGMENTEPG: {
          if ("layout/fragment_epg_0".equals(tag)) {
            return new GridToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPGLIST: {
          if ("layout/fragment_epg_list_0".equals(tag)) {
            return new CategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg_list is invalid. Received: " + tag);
        }
        // Constant 20. This is one of the cases whose binding class ends in Impl. All cases return
        // the common ViewDataBinding type, so callers see no difference until they cast.
        case  LAYOUT_FRAGMENTEPGQUICKACTIONS: {
          if ("layout/fragment_epg_quick_actions_0".equals(tag)) {
            return new FragmentEpgQuickActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg_quick_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODES: {
          if ("layout/fragment_episodes_0".equals(tag)) {
            return new SeasonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new SelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPDETAILS: {
          if ("layout/fragment_group_details_0".equals(tag)) {
            return new FragmentGroupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPS: {
          if ("layout/fragment_groups_0".equals(tag)) {
            return new FragmentGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_groups is invalid. Received: " + tag);
        }
        // Constant 25, the route traced at the fragment_home put. A correct tag gives
        // HomeMenuBinding.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELIVETV: {
          if ("layout/fragment_home_live_tv_0".equals(tag)) {
            return new FragmentHomeLiveTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_live_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHORIZONTALNAV: {
          if ("layout/fragment_horizontal_nav_0".equals(tag)) {
            return new ChannelsBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_horizontal_nav is invalid. Received: " + tag);
        }
        // Constants 28 to 31 belong to the live top-frame layouts. Each gets its own binding class
        // and its own tag string, so none of them can stand in for another.
        case  LAYOUT_FRAGMENTLIVETOPFRAME: {
          if ("layout/fragment_live_top_frame_0".equals(tag)) {
            return new FragmentLiveTopFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_top_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVETOPFRAMEACTIONS: {
          if ("layout/fragment_live_top_frame_actions_0".equals(tag)) {
            return new ActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_top_frame_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVETOPFRAMECAPTIONS: {
          if ("layout/fragment_live_top_frame_captions_0".equals(tag)) {
            return new FragmentLiveTopFrameCaptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_top_frame_captions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVETOPFRAMEPASTEPG: {
          if ("layout/fragment_live_top_frame_past_epg_0".equals(tag)) {
            return new HorizontalGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_top_frame_past_epg is invalid. Received: " + tag);
        }
        // Constant 32. fragment_live_tv is bound with PlayerScreenBinding.
        case  LAYOUT_FRAGMENTLIVETV: {
          if ("layout/fragment_live_tv_0".equals(tag)) {
            return new PlayerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHOME: {
          if ("layout/fragment_main_home_0".equals(tag)) {
            return new FragmentMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLECHANNELSELECTION: {
          if ("layout/fragment_multiple_channel_selection_0".equals(tag)) {
            return new ChannelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_channel_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLOT: {
          if ("layout/fragment_plot_0".equals(tag)) {
            return new ScrollCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plot is invalid. Received: " + tag);
        }
        // Constant 36. A tag of "layout/fragment_qr_code_0" produces WebLoginBinding.
        case  LAYOUT_FRAGMENTQRCODE: {
          if ("layout/fragment_qr_code_0".equals(tag)) {
            return new WebLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSETTINGS: {
          if ("layout/fragment_search_settings_0".equals(tag)) {
            return new FilterToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLESETTINGS: {
          if ("layout/fragment_simple_settings_0".equals(tag)) {
            return new SettingsGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMELINE: {
          if ("layout/fragment_timeline_0".equals(tag)) {
            return new DetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERTICALNAV: {
          if ("layout/fragment_vertical_nav_0".equals(tag)) {
            return new CategoriesPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vertical_nav is invalid. Received: " + tag);
        }
        // Constant 43. Full route: the fragment_vod resource id gives 43 through the table, the
        // tag "layout/fragment_vod_0" matches, and a FragmentVodBindingImpl is returned.
        case  LAYOUT_FRAGMENTVOD: {
          if ("layout/fragment_vod_0".equals(tag)) {
            return new FragmentVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODDETAILS: {
          if ("layout/fragment_vod_details_0".equals(tag)) {
            return new VerticalGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODDETAILSHOST: {
          if ("layout/fragment_vod_details_host_0".equals(tag)) {
            return new LoadingBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_details_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODLIST: {
          if ("layout/fragment_vod_list_0".equals(tag)) {
            return new GroupsGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_list is invalid. Received: " + tag);
        }
        // Constant 47. fragment_vod_player yields VodPlayerBinding, built like the other
        // single-view cases.
        case  LAYOUT_FRAGMENTVODPLAYER: {
          if ("layout/fragment_vod_player_0".equals(tag)) {
            return new VodPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODQUICKACTIONS: {
          if ("layout/fragment_vod_quick_actions_0".equals(tag)) {
            return new GridLoaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_quick_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONLIVETVACTION: {
          if ("layout/icon_live_tv_action_0".equals(tag)) {
            return new CardImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_live_tv_action is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETVHEADER: {
          if ("layout/live_tv_header_0".equals(tag)) {
            return new LiveTvHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_tv_header is invalid. Received: " + tag);
        }
        // Constant 51. native_outlined_text_field maps to EditTextBinding.
        case  LAYOUT_NATIVEOUTLINEDTEXTFIELD: {
          if ("layout/native_outlined_text_field_0".equals(tag)) {
            return new EditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for native_outlined_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKEDVODCARD: {
          if ("layout/ranked_vod_card_0".equals(tag)) {
            return new CoverCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ranked_vod_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTWITHBG: {
          if ("layout/text_with_bg_0".equals(tag)) {
            return new HeaderTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for text_with_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERROWACTION: {
          if ("layout/view_holder_row_action_0".equals(tag)) {
            return new DialogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_row_action is invalid. Received: " + tag);
        }
        // Constant 55. view_home_header is bound by HeroBannerBindingImpl.
        case  LAYOUT_VIEWHOMEHEADER: {
          if ("layout/view_home_header_0".equals(tag)) {
            return new HeroBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_header is invalid. Received: " + tag);
        }
        // Constant 56, the first layout with a View-array constructor. The lone root is wrapped in
        // a one-element array, so the constructor the array overload uses also serves this path.
        case  LAYOUT_VIEWOTHERSOURCECARD: {
          if ("layout/view_other_source_card_0".equals(tag)) {
            return new ViewOtherSourceCardBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_other_source_card is invalid. Received: " + tag);
        }
        // Constant 57. As with 56, the root is wrapped in an array of length 1 before
        // CheckboxItemBinding is built.
        case  LAYOUT_VIEWPROGRESSBUTTON: {
          if ("layout/view_progress_button_0".equals(tag)) {
            return new CheckboxItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_progress_button is invalid. Received: " + tag);
        }
        // Constant 58. This gives LetterCardBinding through the array constructor; the wrapper
        // array is created fresh for each call.
        case  LAYOUT_VIEWSIMPLEACTIONCARD: {
          if ("layout/view_simple_action_card_0".equals(tag)) {
            return new LetterCardBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_simple_action_card is invalid. Received: " + tag);
        }
        // Constant 59. SwitchItemBinding also takes the view wrapped in a one-element array here,
        // matching its use in the array overload.
        case  LAYOUT_VIEWSIMPLETOGGLECARD: {
          if ("layout/view_simple_toggle_card_0".equals(tag)) {
            return new SwitchItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_simple_toggle_card is invalid. Received: " + tag);
        }
        // Constant 60. view_vod_header takes a plain single-view constructor, unlike the four
        // layouts just before it.
        case  LAYOUT_VIEWVODHEADER: {
          if ("layout/view_vod_header_0".equals(tag)) {
            return new DetailHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vod_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERACTOR: {
          if ("layout/viewholder_actor_0".equals(tag)) {
            return new ViewholderActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERACTORHEADER: {
          if ("layout/viewholder_actor_header_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_actor_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERBIGCHANNEL: {
          if ("layout/viewholder_big_channel_0".equals(tag)) {
            return new ViewholderBigChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_big_channel is invalid. Received: " + tag);
        }
        // Constant 64, the fifth View-array layout. ArrowTextBinding receives an array of length 1
        // on this path.
        case  LAYOUT_VIEWHOLDERBUTTONPICKER: {
          if ("layout/viewholder_button_picker_0".equals(tag)) {
            return new ArrowTextBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for viewholder_button_picker is invalid. Received: " + tag);
        }
        // Constant 65. This builds ForegroundCardBinding; the case for 69 below builds the same
        // class but checks a different tag.
        case  LAYOUT_VIEWHOLDERCATEGORYCARD: {
          if ("layout/viewholder_category_card_0".equals(tag)) {
            return new ForegroundCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_category_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHANNEL: {
          if ("layout/viewholder_channel_0".equals(tag)) {
            return new ChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHANNELGRIDITEM: {
          if ("layout/viewholder_channel_grid_item_0".equals(tag)) {
            return new ChannelGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_channel_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHANNELHORIZONTALNAV: {
          if ("layout/viewholder_channel_horizontal_nav_0".equals(tag)) {
            return new ChannelNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_channel_horizontal_nav is invalid. Received: " + tag);
        }
        // Constant 69. A viewholder_category_card tag reaching this case would still throw,
        // because the check is against this layout's own tag string, not the shared binding class.
        case  LAYOUT_VIEWHOLDERCHANNELSGRIDCATEGORY: {
          if ("layout/viewholder_channels_grid_category_0".equals(tag)) {
            return new ForegroundCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_channels_grid_category is invalid. Received: " + tag);
        }
        // Constant 70. A correct tag gives ViewholderEpgEmptyStateBindingImpl.
        case  LAYOUT_VIEWHOLDEREPGEMPTYSTATE: {
          if ("layout/viewholder_epg_empty_state_0".equals(tag)) {
            return new ViewholderEpgEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_epg_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREPGENTRY: {
          if ("layout/viewholder_epg_entry_0".equals(tag)) {
            return new SingleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_epg_entry is invalid. Received: " + tag);
        }
        // Constant 72. viewholder_epg_footer is bound with PlainButtonBindingImpl.
        case  LAYOUT_VIEWHOLDEREPGFOOTER: {
          if ("layout/viewholder_epg_footer_0".equals(tag)) {
            return new PlainButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_epg_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREPISODE: {
          if ("layout/viewholder_episode_0".equals(tag)) {
            return new ViewholderEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREPISODEINFO: {
          if ("layout/viewholder_episode_info_0".equals(tag)) {
            return new ViewholderEpisodeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_episode_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERFOCUSABLETEXT: {
          if ("layout/viewholder_focusable_text_0".equals(tag)) {
            return new ViewholderFocusableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_focusable_text is invalid. Received: " + tag);
        }
        // Constant 76. viewholder_hour yields TextItemBinding.
        case  LAYOUT_VIEWHOLDERHOUR: {
          if ("layout/viewholder_hour_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERJOB: {
          if ("layout/viewholder_job_0".equals(tag)) {
            return new SingleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_job is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERKEY: {
          if ("layout/viewholder_key_0".equals(tag)) {
            return new ViewholderKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_key is invalid. Received: " + tag);
        }
        // Constant 79. A tag of "layout/viewholder_live_top_frame_action_0" produces
        // ButtonBinding.
        case  LAYOUT_VIEWHOLDERLIVETOPFRAMEACTION: {
          if ("layout/viewholder_live_top_frame_action_0".equals(tag)) {
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_live_top_frame_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLIVETVHORIZONTALPROFILE: {
          if ("layout/viewholder_live_tv_horizontal_profile_0".equals(tag)) {
            return new NameCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_live_tv_horizontal_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLIVETVLEFTACTION: {
          if ("layout/viewholder_livetv_left_action_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_livetv_left_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLIVETVROW: {
          if ("layout/viewholder_livetv_row_0".equals(tag)) {
            return new RowGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_livetv_row is invalid. Received: " + tag);
        }
        // Constant 83. viewholder_loading_actor becomes LoaderTextBinding.
        case  LAYOUT_VIEWHOLDERLOADINGACTOR: {
          if ("layout/viewholder_loading_actor_0".equals(tag)) {
            return new LoaderTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_loading_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEROUTLINEDTEXT: {
          if ("layout/viewholder_outlined_text_0".equals(tag)) {
            return new CardTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_outlined_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPENDINGVOD: {
          if ("layout/viewholder_pending_vod_0".equals(tag)) {
            return new PendingVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_pending_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERRECOMMENDATION: {
          if ("layout/viewholder_recommendation_0".equals(tag)) {
            return new ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_recommendation is invalid. Received: " + tag);
        }
        // Constant 87. viewholder_season yields ViewholderSeasonBindingImpl.
        case  LAYOUT_VIEWHOLDERSEASON: {
          if ("layout/viewholder_season_0".equals(tag)) {
            return new ViewholderSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_season is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSETTINGBUTTONTYPENAV: {
          if ("layout/viewholder_setting_button_type_nav_0".equals(tag)) {
            return new SettingLoaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_setting_button_type_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSIMPLEROW: {
          if ("layout/viewholder_simple_row_0".equals(tag)) {
            return new GridRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_simple_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSMALLCATEGORY: {
          if ("layout/viewholder_small_category_0".equals(tag)) {
            return new TextCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_small_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSOLIDTEXT: {
          if ("layout/viewholder_solid_text_0".equals(tag)) {
            return new ViewholderSolidTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_solid_text is invalid. Received: " + tag);
        }
        // Constant 92. viewholder_text is bound with TextViewHolderBindingImpl, and
        // viewholder_solid_text at 91 is bound with ViewholderSolidTextBindingImpl.
        case  LAYOUT_VIEWHOLDERTEXT: {
          if ("layout/viewholder_text_0".equals(tag)) {
            return new TextViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTMDBSCORE: {
          if ("layout/viewholder_tmdb_score_0".equals(tag)) {
            return new RatingCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_tmdb_score is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTOPFRAMEACTIONITEM: {
          if ("layout/viewholder_top_frame_action_item_0".equals(tag)) {
            return new CheckCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_top_frame_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTOPFRAMECAPTION: {
          if ("layout/viewholder_top_frame_caption_0".equals(tag)) {
            return new CheckableCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_top_frame_caption is invalid. Received: " + tag);
        }
        // Constant 96. viewholder_top_frame_epg maps to EpgItemBinding.
        case  LAYOUT_VIEWHOLDERTOPFRAMEEPG: {
          if ("layout/viewholder_top_frame_epg_0".equals(tag)) {
            return new EpgItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_top_frame_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTOPFRAMEOTHERSOURCE: {
          if ("layout/viewholder_top_frame_othersource_0".equals(tag)) {
            return new CardTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_top_frame_othersource is invalid. Received: " + tag);
        }
        // Constant 98. A correct tag gives MediaCardBindingImpl; the next constant, 99, gives
        // ActionButtonBindingImpl.
        case  LAYOUT_VIEWHOLDERVOD: {
          if ("layout/viewholder_vod_0".equals(tag)) {
            return new MediaCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVODACTION: {
          if ("layout/viewholder_vod_action_0".equals(tag)) {
            return new ActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_vod_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVODFOOTER: {
          if ("layout/viewholder_vod_footer_0".equals(tag)) {
            return new TrackListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_vod_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVODFOOTERFLEXITEM: {
          if ("layout/viewholder_vod_footer_flex_item_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_vod_footer_flex_item is invalid. Received: " + tag);
        }
        // Constant 102, the last case. A tag of "layout/viewholder_vod_list_category_0" gives
        // CardTextFrameBinding.
        case  LAYOUT_VIEWHOLDERVODLISTCATEGORY: {
          if ("layout/viewholder_vod_list_category_0".equals(tag)) {
            return new CardTextFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_vod_list_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since each case returns or throws. A null result tells
    // the caller that this mapper does not own the layout.
    return null;
  }

  /**
   * Binds a layout that has several root views. Only the five layouts whose bindings take a View
   * array have cases. Any other local layout passes the lookup and the tag check, matches no case,
   * and returns null instead of throwing.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload; an id missing from it returns null without
    // reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Worked example: fragment_vod's id gives 43, which passes this check. Its first view's tag is
    // then read, no case matches, and the method ends at the final null. A null tag on that first
    // view would throw first.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views go to the binding constructor
      // without any check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The five cases are not in the order of their constants. Lookup is by value, so their order
      // does not change the result.
      switch(localizedLayoutId) {
        // Constant 57. The whole array goes to CheckboxItemBinding, the same constructor the
        // single-view path calls with a one-element array.
        case  LAYOUT_VIEWPROGRESSBUTTON: {
          if ("layout/view_progress_button_0".equals(tag)) {
            return new CheckboxItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_progress_button is invalid. Received: " + tag);
        }
        // Constant 58. A first-view tag of "layout/view_simple_action_card_0" gives
        // LetterCardBinding over all the views.
        case  LAYOUT_VIEWSIMPLEACTIONCARD: {
          if ("layout/view_simple_action_card_0".equals(tag)) {
            return new LetterCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_simple_action_card is invalid. Received: " + tag);
        }
        // Constant 59. SwitchItemBinding receives the full array; any other first-view tag throws.
        case  LAYOUT_VIEWSIMPLETOGGLECARD: {
          if ("layout/view_simple_toggle_card_0".equals(tag)) {
            return new SwitchItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_simple_toggle_card is invalid. Received: " + tag);
        }
        // Constant 64. ArrowTextBinding is built from every view passed in, with only the first
        // one's tag checked.
        case  LAYOUT_VIEWHOLDERBUTTONPICKER: {
          if ("layout/viewholder_button_picker_0".equals(tag)) {
            return new ArrowTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for viewholder_button_picker is invalid. Received: " + tag);
        }
        // Constant 56. The constructor is the one the single-view path calls with a wrapped root.
        case  LAYOUT_VIEWOTHERSOURCECARD: {
          if ("layout/view_other_source_card_0".equals(tag)) {
            return new ViewOtherSourceCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_other_source_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout is not in the table, or is in the table but has no case here because
    // it does not take a View array.
    return null;
  }
}
