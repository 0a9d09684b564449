package tech.jalvilia.goodwork.app.features.auth.sign_in

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.features.auth.AuthKit.destination
import tech.jalvilia.goodwork.app.features.auth.AuthKit.idle
import tech.jalvilia.goodwork.app.features.auth.AuthKit.screen
import tech.jalvilia.goodwork.app.features.auth.sign_in_step_2.SignInStep2Fragment
import tech.jalvilia.goodwork.app.features.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before fun start() { AuthKit.startBackend() }
    @After fun stop() = BackendServer.stop()

    @Test
    fun signsInWithPhoneAndSmsCodeIntoTheOnlyOrganization() {
        AuthKit.organization("+380501112233", "Acme")
        val a = AuthKit.launch()
        idle { a.destination() == R.id.signInStep1Fragment }
        val step1 = a.screen<SignInFragment>().binding.etPhone
        step1.binding.llCountry.performClick()
        idle { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_data)?.findViewHolderForAdapterPosition(0) != null }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_data).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle { step1.binding.tvCode.text.toString() == "+380" }

        step1.binding.etPhone.setText("12")
        a.findViewById<View>(R.id.btn_next).performClick()
        idle { step1.binding.tvError.visibility == View.VISIBLE }
        assertEquals("The phone format is invalid.", step1.binding.tvError.text.toString())
        assertEquals(R.id.signInStep1Fragment, a.destination())

        step1.binding.etPhone.setText("501112233")
        a.findViewById<View>(R.id.btn_next).performClick()
        idle { a.destination() == R.id.signInStep2Fragment }
        val step2 = a.screen<SignInStep2Fragment>().binding
        step2.codeView.setText("000000")
        step2.btnSignIn.performClick()
        idle { step2.tvError.visibility == View.VISIBLE }
        assertEquals("The auth code is invalid.", step2.tvError.text.toString())

        step2.codeView.setText(BackendServer.lastCodeFor("+380501112233"))
        step2.btnSignIn.performClick()
        idle { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertTrue(a.isFinishing)
        assertEquals("Acme", AppPrefs(a).getForType<tech.jalvilia.goodwork.app.data.models.OrganizationResponse>("ARG_CURRENT_ORGANIZATION")?.name)
    }
}
