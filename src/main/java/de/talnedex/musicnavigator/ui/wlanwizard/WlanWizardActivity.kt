/*
 * Hosts the Wi-Fi setup wizard: a ViewPager2 of steps, dot tabs, and back and next image buttons,
 * all driven by one WlanWizardViewModel. Button clicks and page swipes send step changes into the
 * view model. Its currentStep and maxStep emissions come back to move the pager, select the dot,
 * swap button icons, set which buttons are enabled and update the adapter's maxStep. onCreate must
 * create the view model before the setup calls, and setupPager must run before observeViewModel
 * because bindProceedState writes to adapter. It also opens the add-new-device screen on
 * returnToStartup, and shows or dismisses a mobile-data dialog found by a fixed tag.
 */
package de.talnedex.musicnavigator.ui.wlanwizard

import android.os.Bundle
import android.widget.ImageButton

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModel
import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModelFactory
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.UINavigator
import de.talnedex.musicnavigator.ui.base.BaseActivity

import javax.inject.Inject

import timber.log.Timber

class WlanWizardActivity :  BaseActivity() {

    private lateinit var wizardViewModel: WlanWizardViewModel

    private lateinit var adapter: WizardAdapter

    @Inject lateinit var wizardViewModelFactory: WlanWizardViewModelFactory
    @Inject lateinit var uiNavigator: UINavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wlan_wizard_activity)
        // Built with the injected factory and scoped to this activity, so the step fragments that
        // ask the activity's provider get this same instance.
        wizardViewModel = ViewModelProviders.of(this, wizardViewModelFactory).get(WlanWizardViewModel::class.java)
        setupButtons()
        setupPager()
        observeViewModel()
    }

    private fun observeViewModel(){
        wizardViewModel.currentStep.observe( this, object : Observer<Int> {
            override fun onChanged(currentStep: Int?) {

                if(currentStep != null){
                    // Update ViewPager
                    findViewById<ViewPager2>(R.id.stepsPager).setCurrentItem(currentStep, false)

                    // Update dots tab layout
                    findViewById<TabLayout>(R.id.tabDots).getTabAt(currentStep)?.select()

                    // Update back button
                    findViewById<ImageButton>(R.id.backButton).setImageResource(if(currentStep == 0) R.drawable.ic_close else R.drawable.ic_arrow_b_left)

                    // Update next button
                    findViewById<ImageButton>(R.id.nextButton).setImageResource(if(currentStep == 3) R.drawable.ic_haken else R.drawable.ic_arrow_b_right)

                    // Requires maxStep to already hold a value whenever currentStep emits, because
                    // it is force-unwrapped here.
                    bindProceedState(currentStep, wizardViewModel.maxStep.value!!)
                }
            }
        })

        wizardViewModel.maxStep.observe( this, object : Observer<Int> {
            override fun onChanged(maxStep: Int?) {
                if(maxStep != null){
                    // Likewise requires currentStep to be set before maxStep emits.
                    bindProceedState(wizardViewModel.currentStep.value!!, maxStep)
                }
            }
        })

        wizardViewModel.returnToStartup.observe(this, object : Observer<Unit> {
            override fun onChanged(nothing: Unit?) {
                uiNavigator.startAddNewDeviceActivity(this@WlanWizardActivity)
            }
        })

        wizardViewModel.showMobileDataAlert.observe(this, object : Observer<Boolean>{
            override fun onChanged(value: Boolean?) {
                // Any value other than true, including null, dismisses the dialog instead of
                // showing it.
                if(value == true) showMobileDataAlert()
                else closeMobileDataAlert()
            }
        })
    }

    private fun setupButtons(){
        // Only step 0 leaves the wizard for the add-device screen. A null step counts as not 0 and
        // calls toPrevStep.
        findViewById<ImageButton>(R.id.backButton).setOnClickListener { _ ->
           if(wizardViewModel.currentStep.value == null || wizardViewModel.currentStep.value != 0) wizardViewModel.toPrevStep()
           else uiNavigator.startAddNewDeviceActivity(this)
        }
        // For example, step 2 calls toNextStep, while step 3 (check icon) saves instead of
        // advancing. A null step advances.
        findViewById<ImageButton>(R.id.nextButton).setOnClickListener { _ ->
            if(wizardViewModel.currentStep.value == null || wizardViewModel.currentStep.value != 3) wizardViewModel.toNextStep()
            else sendNetwork()
        }
    }

    private fun sendNetwork(){
        wizardViewModel.saveNetwork()
        // Both buttons lock while saving so the save cannot be sent twice. A later currentStep or
        // maxStep emission re-enables both through bindProceedState.
        findViewById<ImageButton>(R.id.backButton).isEnabled = false
        findViewById<ImageButton>(R.id.nextButton).isEnabled = false
    }

    // Next is disabled on the furthest reached step, except on the last step
    private fun bindProceedState(currentStep: Int, maxStep: Int){
        // Worked cases: maxStep 2 and currentStep 2 give false; maxStep 2 and currentStep 1 give
        // true; maxStep 3 and currentStep 3 give true.
        val proceedEnabled = maxStep != currentStep || maxStep == 3
        findViewById<ImageButton>(R.id.nextButton).isEnabled = proceedEnabled
        // Back is always re-enabled here, which lifts the lock set in sendNetwork.
        findViewById<ImageButton>(R.id.backButton).isEnabled = true
        // Keeps the adapter's maxStep equal to the view model's on every currentStep or maxStep
        // emission.
        adapter.maxStep = maxStep
    }

    private fun setupPager(){
        adapter = WizardAdapter(this)
        findViewById<ViewPager2>(R.id.stepsPager).adapter = adapter
        // Set listener on the ViewPager
        findViewById<ViewPager2>(R.id.stepsPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // Swipes report the newly selected page, so the view model's step follows the page
                // the user moved to.
                wizardViewModel.setStep(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun showMobileDataAlert(){
        Timber.v("showMobileDataAlert: ")
        val mobileDataAlertDialog = MobileDataAlertDialog()
        // Shown under a fixed tag so closeMobileDataAlert can find this instance later through the
        // fragment manager.
        mobileDataAlertDialog.show(supportFragmentManager, MOBILE_DATA_ALERT_TAG)
    }

    private fun closeMobileDataAlert(){
        Timber.v("closeMobileDataAlert: ")
        val alertDialog = supportFragmentManager.findFragmentByTag(MOBILE_DATA_ALERT_TAG)
        // Nothing happens when no dialog with the tag is present. The cast requires the tagged
        // fragment to be a DialogFragment.
        if(alertDialog != null) (alertDialog as DialogFragment).dismiss()
    }

    companion object{
        /**
         * The same tag is used for both showing and finding the dialog.
         */
        private const val MOBILE_DATA_ALERT_TAG: String = "MOBILE_DATA_ALERT"
    }
}
