/*
 * Records whether the user has acknowledged the Snap lens consent form, keeping the answer in a
 * private SharedPreferences file. Callers read isRequired, show the fragment from
 * getConsentFragment, and report the outcome through formAcknowledged. That stored answer decides
 * isRequired on every later read.
 */
package com.telriren.plugins.lens

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.camera.core.providers.ConsentFormProvider
import com.zenbelor.camera.core.providers.ConsentFormProvider.ConsentFormContent
import com.telriren.consentform.ConsentFragment

class DefaultSnapLensConsentProvider(
  private val context: Context,
  override val consentConfig: ConsentFormContent = DEFAULT_SNAP_LENS_CONSENT_FORM,
) : ConsentFormProvider {

  private fun getSharedPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

  /**
   * Read from preferences on every access, so it is true until formAcknowledged(true) has been
   * stored. Storing false makes the form required again.
   */
  override val isRequired
    get() = !getSharedPreferences(context).getBoolean(LENS_CONSENT_PROVIDED, false)

  /**
   * Builds the fragment from the passed config rather than consentConfig, so callers choose which
   * content is shown.
   */
  override fun getConsentFragment(config: ConsentFormContent): Fragment =
    ConsentFragment.newInstance(config)

  override fun formAcknowledged(acknowledged: Boolean) {
    // apply updates the in-memory preferences at once and writes to disk in the background.
    getSharedPreferences(context).edit().putBoolean(LENS_CONSENT_PROVIDED, acknowledged).apply()
  }

  companion object {

    private const val SHARED_PREFERENCES_NAME = "SnapLensProvider"
    private const val LENS_CONSENT_PROVIDED = "LensConsentProvided"

    val DEFAULT_SNAP_LENS_CONSENT_FORM =
      ConsentFormContent(
        image = R.drawable.ic_oc_snap_logo,
        subTitle = ItemString.Resource(R.string.oc_snap_consent_subtitle),
        acceptText = ItemString.Resource(R.string.oc_snap_consent_button_accept),
      )
  }
}
