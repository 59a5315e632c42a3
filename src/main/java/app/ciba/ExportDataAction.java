/*
 * Starts a data export when invoked. It derives a challenge from "export:" and a time-based nonce,
 * then asks the activity to sign it with the device key behind a prompt worded for export. The
 * outcome goes to an UnlockCallback, which receives the message callback, scope, both states,
 * repository, subject and nonce.
 */
package app.ciba;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;


public final class ExportDataAction implements Function0 {
    public final PassRepo repo;
    public final MainActivity activity;
    public final Function1 onMessage;
    public final CoroutineScope scope;
    public final MutableState busyState;
    public final MutableState loading;

    public ExportDataAction(PassRepo passRepo, MainActivity context, Function1 msgCallback, CoroutineScope coroutineScope, MutableState state, MutableState lock) {
        this.repo = passRepo;
        this.activity = context;
        this.onMessage = msgCallback;
        this.scope = coroutineScope;
        this.busyState = state;
        this.loading = lock;
    }

    @Override
    public final Object invoke() {
        String subject_id = this.repo.getProfiles().subject();
        // Without a subject nothing is signed and no prompt is shown.
        if (subject_id == null) return Unit.INSTANCE;

        // The nonce is whole seconds since the epoch, so 1700000000123 ms gives "1700000000"; the
        // same value feeds the challenge and is handed to the callback.
        String nonce = String.valueOf(System.currentTimeMillis() / 1000);

        String challenge = s.r_2.e("export:", nonce);

        activity.signWithDeviceKey(challenge, "Export your data", "Confirm it's you to export your idpass record",
            new UnlockCallback(this.onMessage, this.scope, this.busyState, repo, subject_id, nonce, this.loading));

        return Unit.INSTANCE;
    }
}
