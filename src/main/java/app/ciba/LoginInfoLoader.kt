package app.ciba

import androidx.compose.runtime.MutableState
import app.identity.WalletScreens.enrollErrorMessage
import app.identity.WalletScreens
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.LoginInfoResp
import com.bratanex.wallet.data.PassRepo

// Loads login info for the current token.
internal suspend fun loadLoginInfo(
  token: MutableState<String?>,
  info: MutableState<LoginInfoResp?>,
  useBusy: MutableState<Boolean>,
  infoLoading: MutableState<Boolean>,
  errorMessage: MutableState<String?>,
  repo: PassRepo,
) {
    // Without a token there is nothing to load, so it returns before touching any flag.
    val tok = token.value ?: return
    // Skip the fetch when the info is already loaded or a use is in flight.
    if (info.value != null || useBusy.value) return

    WalletScreens.setFlag(infoLoading, true)

    // Clears any earlier error so a retry does not show a stale message.
    errorMessage.value = null

    try {
        val resp = repo.loginInfo(tok)
        info.value = resp
        WalletScreens.setFlag(infoLoading, false)
    } catch (t: Throwable) {
      errorMessage.value = enrollErrorMessage(t)
      WalletScreens.setFlag(infoLoading, false)
      // Dropping the token makes later calls return early until a new token is set.
      token.value = null
      Diag.error("logininfo", t)
    }
  }
