/*
 * Drives the phone sign-in screens end to end against the test backend, which is started before
 * and stopped after each test. One phone with a single organization is seeded. A too-short phone
 * must show a format error and stay on step 1. A wrong SMS code must show an error on step 2. The
 * code the backend recorded for the phone must then reach home with that organization's name.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_in

import android.view.View
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.features.auth.AuthKit
import tech.jalvilia.goodwork.app.features.auth.AuthKit.awaitHome
import tech.jalvilia.goodwork.app.features.auth.AuthKit.destination
import tech.jalvilia.goodwork.app.features.auth.AuthKit.enterCode
import tech.jalvilia.goodwork.app.features.auth.AuthKit.enterPhone
import tech.jalvilia.goodwork.app.features.auth.AuthKit.idle
import tech.jalvilia.goodwork.app.features.auth.AuthKit.screen
import tech.jalvilia.goodwork.app.features.auth.sign_in_step_2.SignInStep2Fragment

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before fun start() = AuthKit.startBackend()
    @After fun stop() = BackendServer.stop()

    @Test
    fun signsInWithPhoneAndSmsCodeIntoTheOnlyOrganization() {
        AuthKit.organization("+380501112233", "Acme")
        val a = AuthKit.launch()
        a.enterPhone("12")
        val field = a.screen<SignInFragment>().binding.etPhone.binding
        // The error is polled for with the idle helper rather than asserted right after the input.
        idle { field.tvError.visibility == View.VISIBLE }
        assertEquals("The phone format is invalid.", field.tvError.text.toString())
        assertEquals(R.id.signInStep1Fragment, a.destination())

        a.enterPhone("501112233")
        a.enterCode { "000000" }
        val step2 = a.screen<SignInStep2Fragment>().binding
        idle { step2.tvError.visibility == View.VISIBLE }
        assertEquals("The auth code is invalid.", step2.tvError.text.toString())

        // After the wrong code, the code the backend recorded last for this phone is entered.
        a.enterCode { BackendServer.lastCodeFor("+380501112233") }
        assertEquals("Acme", a.awaitHome())
    }
}
