package de.talnedex.musicnavigator.ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Inflates every layout the code inflates, with each app theme, and checks that the views the code looks up by id
 * are there and of the class the code casts them to.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LayoutInflationTest(private val layout: String, private val views: String) {

    companion object {
        private val classes = listOf(
            "androidx.appcompat.widget.AppCompatSpinner",
            "de.talnedex.musicnavigator.ui.main.bottomNavigation.BottomBarItem",
            "de.talnedex.musicnavigator.ui.main.bottomNavigation.BottomNavigationBar",
            "de.talnedex.musicnavigator.ui.view.ChooserWithTitleView",
            "androidx.constraintlayout.widget.ConstraintLayout",
            "de.talnedex.musicnavigator.ui.main.contextMenu.ContextInfoView",
            "android.widget.EditText",
            "de.talnedex.musicnavigator.ui.base.FastScrollRecyclerView",
            "de.talnedex.musicnavigator.ui.view.FilterView",
            "android.widget.FrameLayout",
            "androidx.constraintlayout.widget.Guideline",
            "android.widget.ImageButton",
            "android.widget.ImageView",
            "de.talnedex.musicnavigator.ui.view.InputWithTitleView",
            "me.zhanghai.android.materialprogressbar.MaterialProgressBar",
            "de.talnedex.musicnavigator.ui.view.PlayHideButton",
            "de.talnedex.musicnavigator.ui.main.playlists.PlaylistCoverView",
            "de.talnedex.musicnavigator.ui.main.sources.PowerSwitch",
            "android.widget.ProgressBar",
            "androidx.recyclerview.widget.RecyclerView",
            "de.talnedex.musicnavigator.ui.view.RecyclerWithEmptyView",
            "android.widget.SeekBar",
            "de.talnedex.musicnavigator.ui.view.SeekBarIndicatorView",
            "android.widget.Space",
            "com.chauthai.swipereveallayout.SwipeRevealLayout",
            "android.widget.Switch",
            "de.talnedex.musicnavigator.ui.view.SwitcherWithTitleView",
            "com.google.android.material.tabs.TabLayout",
            "android.widget.TextView",
            "android.view.View",
            "androidx.viewpager.widget.ViewPager",
            "androidx.viewpager2.widget.ViewPager2",
            "de.talnedex.musicnavigator.ui.play.VolumeControlsView",
        ).associateBy { it.substringAfterLast('.') }

        /** Every layout the code inflates: the ids the code looks up in it, each with the class it is read as. */
        private val layouts = mapOf(
            "about_fragment" to "aboutContentRoot:ConstraintLayout aboutCredits:TextView" +
                " aboutPrivacyPolicy:TextView aboutVersion:TextView",
            "activity_main" to "bottomNavigationBar:BottomNavigationBar miniPlayView:View" +
                " miniPlayViewAction:ImageView miniPlayViewArtist:TextView miniPlayViewIcon:ImageView" +
                " miniPlayViewProgress:MaterialProgressBar miniPlayViewTrack:TextView" +
                " volumePopupControls:VolumeControlsView volumePopupSeekIndicator:SeekBarIndicatorView",
            "activity_startup" to "",
            "background_fragment" to "backgroundRoot:ConstraintLayout",
            "background_settings_fragment" to "backgroundRoot:ConstraintLayout frameLayout2:FrameLayout" +
                " settingsBackButton:ImageView settingsTitle:TextView",
            "bottom_navigation_bar" to "actionFavorites:BottomBarItem actionPlaylists:BottomBarItem" +
                " actionSearch:BottomBarItem actionSettings:BottomBarItem actionSources:BottomBarItem",
            "bottom_sheet_dialog" to "contentList:RecyclerView",
            "browse_albim_item" to "",
            "browse_album_fragment" to "albumArt:ImageView albumArtBig:ImageView albumLayout:FrameLayout" +
                " albumTitle:TextView artistName:TextView browseBackButton:ImageView browseFilter:FilterView" +
                " browseOverlay:FrameLayout browseRoot:ConstraintLayout browseTitle:TextView" +
                " browseToolbarContextButton:ImageView contentRecycler:FastScrollRecyclerView" +
                " durationAlbum:TextView durationAlbumFull:TextView explicitLabelAlbum:TextView" +
                " explicitLabelAlbumFull:TextView hiresLabelAlbum:TextView hiresLabelAlbumFull:TextView" +
                " previewLabelAlbum:TextView previewLabelAlbumFull:TextView streamInfoAlbum:TextView" +
                " streamInfoAlbumFull:TextView",
            "browse_album_fragment_fullscreen" to "albumArt:ImageView albumArtBig:ImageView" +
                " albumLayout:FrameLayout albumTitle:TextView artistName:TextView browseBackButton:ImageView" +
                " browseFilter:FilterView browseOverlay:FrameLayout browseRoot:ConstraintLayout" +
                " browseTitle:TextView browseToolbarContextButton:ImageView contentRecycler:FastScrollRecyclerView" +
                " durationAlbum:TextView durationAlbumFull:TextView explicitLabelAlbum:TextView" +
                " explicitLabelAlbumFull:TextView hiresLabelAlbum:TextView hiresLabelAlbumFull:TextView" +
                " previewLabelAlbum:TextView previewLabelAlbumFull:TextView streamInfoAlbum:TextView" +
                " streamInfoAlbumFull:TextView",
            "browse_favorite_item_list" to "contextMenuButton:ImageView detail1:TextView detail2:TextView" +
                " itemIconList:ImageView itemNameList:TextView streamInfoList:TextView",
            "browse_filter_view" to "filterCancelButton:ImageView filterInput:EditText filterToggle:ImageView",
            "browse_fragment" to "browseBackButton:ImageView browseFilter:FilterView browseOverlay:FrameLayout" +
                " browseTitle:TextView browseToolbarContextButton:ImageView browse_toolbar:ConstraintLayout" +
                " contentRecycler:RecyclerWithEmptyView loadingView:ProgressBar",
            "browse_item_grid" to "explicitLabel:TextView hiresLabel:TextView itemDetail1Grid:TextView" +
                " itemDetail2Grid:TextView itemIconGrid:ImageView itemNameGrid:TextView previewLabel:TextView" +
                " streamInfoGrid:TextView",
            "browse_item_list" to "contextMenuButton:ImageView detail1:TextView durationLabel:TextView" +
                " explicitLabel:TextView hiresLabel:TextView itemIconList:ImageView itemNameList:TextView" +
                " previewLabel:TextView streamInfoList:TextView",
            "browse_item_scroll" to "itemContent:ConstraintLayout itemName:TextView page_icon_left:ImageView" +
                " page_icon_right:ImageView space_bottom:Space space_top:Space",
            "chooser_item" to "",
            "chooser_with_title_view" to "chooserField:AppCompatSpinner chooserTitle:TextView",
            "close_confirmation_fragment" to "",
            "context_actions_tab" to "contextActions:RecyclerView",
            "context_info_tab" to "infoContent:ContextInfoView",
            "context_menu_confirmation_dialog" to "cancelButton:ImageButton messageText:TextView" +
                " messageTitle:TextView okButton:ImageButton",
            "context_menu_dialog" to "contextCloseButton:ImageView contextContent:ViewPager" +
                " contextTargetIcon:ImageView detail1:TextView detail2:TextView name:TextView tabDots:TabLayout",
            "context_menu_item" to "",
            "context_menu_message_dialog" to "dialogRoot:ConstraintLayout messageText:TextView" +
                " messageTitle:TextView okButton:ImageButton",
            "context_menu_progress_dialog" to "messageText:TextView messageTitle:TextView okButton:ImageButton" +
                " progressIndicator:ProgressBar",
            "credentials_input_fragment" to "closeButton:ImageView passwordField:InputWithTitleView" +
                " saveCredentialsButton:ImageView title:TextView usernameField:InputWithTitleView",
            "credentials_invalid_popup" to "cancel:ImageView enterCredentials:TextView message:TextView" +
                " signup:TextView",
            "discovered_device_item" to "deviceIcon:ImageView deviceIp:TextView deviceName:TextView",
            "explanation_dialog" to "messageText:TextView okButton:ImageButton",
            "fragment_play" to "",
            "fragment_select_device" to "devicesCarousel:ViewPager nextButton:ImageButton" +
                " refreshButton:ImageButton selectDeviceMessage:TextView tabDots:TabLayout versionLabel:TextView",
            "fragment_setup_device" to "backButton:ImageButton doneButton:ImageButton" +
                " setupSourcesGrid:RecyclerView",
            "fragment_splash" to "",
            "fragment_welcome" to "versionLabel:TextView welcomeErrorRecommendation:TextView" +
                " welcomeMessage:TextView welcomeRefreshButton:ImageButton",
            "input_with_title_view" to "inputField:EditText inputTitle:TextView",
            "no_skip_popup" to "cancel:ImageView message:TextView signup:TextView",
            "oauth_popup" to "cancel:ImageView code:TextView openBrowser:TextView title:TextView",
            "play_back_button" to "hideIcon:ImageView sourceBackButton:FrameLayout sourceIcon:ImageView",
            "play_carousel_item" to "",
            "play_fragment" to "albumName:TextView artistName:TextView busyViewQueue:ProgressBar" +
                " closeQueueButton:ImageView currentTrackArt:ImageView currentTrackLabel:TextView" +
                " deleteQueueTracks:ImageView externalAppButton:TextView fullTime:TextView gracenoteLabel:TextView" +
                " hideButton:PlayHideButton passedTime:TextView playBackground:FrameLayout" +
                " playFragmentRoot:ConstraintLayout playQueueBound:Guideline" +
                " playScreenVolumeControls:VolumeControlsView playViewRoot:FrameLayout" +
                " playViewRootInner:ConstraintLayout queueDurationLabel:TextView queuePositionLabel:TextView" +
                " queueRecycler:FastScrollRecyclerView queueRoot:FrameLayout queueRootInner:ConstraintLayout" +
                " showQueueButton:ImageView sourceItem:View streamInfoView:TextView timeSeekBar:SeekBar" +
                " timeSeekIndicator:SeekBarIndicatorView trackCarousel:ViewPager2 trackName:TextView" +
                " volumeSeekIndicator:SeekBarIndicatorView",
            "playlist_item_grid" to "itemDetail1Grid:TextView itemNameGrid:TextView" +
                " playlistCoverGrid:PlaylistCoverView",
            "power_off_warning_fragment" to "cancelButton:ImageButton powerOffButton:ImageButton",
            "queue_item" to "contextMenuButton:ImageView detail1:TextView detail2:TextView itemIconList:ImageView" +
                " itemNameList:TextView queueItemContent:View queueItemDelete:FrameLayout" +
                " queueItemRoot:SwipeRevealLayout",
            "search_filter_item" to "",
            "search_filter_view" to "",
            "search_fragment" to "",
            "select_custom_icon_dialog" to "",
            "send_log_fragment" to "cancelButton:ImageButton sendLogsButton:ImageButton sendLogsTitle:TextView",
            "setting_action_item" to "settingActionTitle:TextView",
            "setting_description_item" to "settingDescriptionText:TextView",
            "setting_folder_item" to "settingFolderTitle:TextView settingFolderValue:TextView",
            "setting_header_item" to "settingHeaderTitle:TextView",
            "setting_info_item" to "settingInfoTitle:TextView settingInfoValue:TextView",
            "setting_input_item" to "settingInputTitle:TextView settingInputValue:TextView",
            "setting_section_header_item" to "sectionIcon:ImageView settingHeaderTitle:TextView",
            "setting_seeker_item" to "",
            "setting_select_item" to "",
            "setting_switcher_item" to "",
            "setup_source_item" to "customIconMenu:ImageView sourceIcon:ImageView sourceName:TextView",
            "source_category_item" to "",
            "source_grid_item" to "",
            "sources_fragment" to "configuredDevicesButton:ImageView deviceName:TextView powerSwitch:PowerSwitch" +
                " sourcesGrid:RecyclerView",
            "speakers_popup" to "speakersA:ImageView speakersB:ImageView",
            "spotify_connect_popup" to "cancel:ImageView learnMore:TextView openApp:TextView",
            "switcher_with_title_view" to "switchField:Switch switchTitle:TextView",
            "volume_control_view" to "",
            "wizard_network_item" to "icon:ImageView name:TextView",
            "wizard_step0_view" to "loadingView:ProgressBar",
            "wizard_step1_view" to "networksList:RecyclerView",
            "wizard_step2_view" to "dhcpSwitch:SwitcherWithTitleView dnsField:InputWithTitleView" +
                " gatewayField:InputWithTitleView ipAddressField:InputWithTitleView keyField:InputWithTitleView" +
                " securityTypeField:ChooserWithTitleView ssidField:InputWithTitleView" +
                " subnetField:InputWithTitleView",
            "wizard_step3_view" to "loadingView:ProgressBar",
            "wlan_lost_popup" to "messageText:TextView openSettings:TextView",
            "wlan_wizard_activity" to "backButton:ImageButton nextButton:ImageButton stepsPager:ViewPager2" +
                " tabDots:TabLayout",
        )

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun parameters(): List<Array<Any>> = layouts.map { (layout, views) -> arrayOf<Any>(layout, views) }
    }

    @Test
    fun inflatesWithTheViewsTheCodeReads() {
        val expected = views.split(' ').filter { it.isNotEmpty() }.map { entry ->
            val (id, className) = entry.split(':')
            id to Class.forName(classes.getValue(className))
        }
        for (theme in listOf(R.style.AppTheme_Dark, R.style.AppTheme_Light)) {
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme)
            val root = inflate(context)
            for ((id, viewClass) in expected) {
                val view = root.findViewById<View>(R.id::class.java.getField(id).getInt(null))
                assertNotNull("$layout has no view $id", view)
                assertTrue(
                    "$layout: $id is a ${view.javaClass.name}, read as ${viewClass.name}",
                    viewClass.isInstance(view)
                )
            }
        }
    }

    private fun inflate(context: ContextThemeWrapper): View {
        val layoutId = R.layout::class.java.getField(layout).getInt(null)
        return LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)
    }
}
