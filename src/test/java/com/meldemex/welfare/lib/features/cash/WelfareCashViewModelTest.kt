/*
 * Tests the cash page's view model against a fresh user on the test server. Setup builds the view
 * model through its factory and waits until the amounts load. One test collects the view model's
 * events while withdrawing with nothing selected and expects a single toast asking for an amount.
 * The other checks that selecting makes one item the only choice, and that an unknown id clears
 * the selection.
 */
package com.meldemex.welfare.lib.features.cash

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.meldemex.welfare.WelfareTestServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cash page's amount selection and its "请选择提现金额" check, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelfareCashViewModelTest {

    private lateinit var viewModel: WelfareCashViewModel

    private fun waitFor(condition: () -> Boolean) {
        // Each round runs the main looper and then sleeps 25 ms, so waitFor gives up after about
        // ten seconds.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    @Before
    fun setUp() {
        val repository = WelfareTestServer.repository(WelfareTestServer.freshUserToken())
        viewModel = WelfareCashViewModelFactory(repository, null).create(WelfareCashViewModel::class.java)
        // Every test starts only after the amounts have arrived from the server.
        waitFor { viewModel.uiState.value.cashList.isNotEmpty() }
    }

    @Test
    fun newUserHasNoEnabledAmountSoWithdrawAsksForOne() {
        val state = viewModel.uiState.value
        // A new user's balances are 0, so every amount is disabled and none is pre-selected.
        assertTrue(state.cashList.none { it.enableInfo.isEnable })
        assertNull(state.currentCashItem)

        val toasts = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Main)
        // The collector runs on the main dispatcher. The following idle starts it before the
        // click, so an event sent at the click is not missed.
        scope.launch { viewModel.events.collect { if (it is WelfareCashEvent.ShowToast) toasts.add(it.msg) } }
        shadowOf(Looper.getMainLooper()).idle()
        val owner = object : LifecycleOwner {
            // createUnsafe skips the registry's main-thread checks. The owner never moves past its
            // first state and only meets onClickWithdraw's signature.
            private val registry = LifecycleRegistry.createUnsafe(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        viewModel.onClickWithdraw(owner)
        waitFor { toasts.isNotEmpty() }
        assertEquals(listOf("请选择提现金额"), toasts)
        scope.cancel()
    }

    @Test
    fun selectingAnAmountMakesItTheOnlyChoice() {
        val second = viewModel.uiState.value.cashList[1]
        viewModel.onSelectCashItem(second)
        val state = viewModel.uiState.value
        assertEquals(second.id, state.currentCashItem?.id)
        assertEquals(listOf(second.id), state.cashList.filter { it.isChoice }.map { it.id })

        // A copy with an id that is not in the list leaves no item selected, rather than keeping
        // the old one.
        viewModel.onSelectCashItem(second.copy(id = "no-such-id"))
        assertNull(viewModel.uiState.value.currentCashItem)
    }
}
