/*
 * Hosts the wallet's Compose UI in a window that blocks screenshots, and passes its lifecycle
 * callbacks to a fragment manager and to its own LifecycleRegistry while keeping created, resumed
 * and stopped flags. Deep links on the app's custom scheme update shared Compose state holders and
 * fire the optional authorize and present callbacks. Three entry points first check that strong
 * biometrics or the device credential are available. authenticate reports a boolean.
 * authenticateSigning and signWithDeviceKey build a Signature first and bind it to the prompt, so
 * the result callback can use it once the user confirms.
 */
package com.bratanex.wallet

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.security.keystore.StrongBoxUnavailableException
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import activity.FragmentActivity

import app.auth.AppContent
import app.identity.Body
import app.auth.AuthResultCallback
import app.auth.AuthState
import app.auth.ComposeStates
import app.auth.DefaultStates
import app.auth.SignatureResultCallback
import app.ciba.DeviceKeys

import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo

import compose.ContentDefaults

import crypto.SignatureCrypto

import debug.LoaderDump


import fragment.AuthPrompt
import fragment.FragmentController
import fragment.FragmentManagerImpl
import fragment.FragmentSavedStateProvider
import fragment.HostCallbacks
import fragment.OnContextAvailableListener

import java.io.FileDescriptor
import java.io.PrintWriter
import java.security.KeyStore
import java.security.Signature

import loader.ActivityViewModel

import prompt.PromptBuilder

import provider.ModelProvider

import state.ResultHolder


class MainActivity : FragmentActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * This is the only fragment host here; every fragment call below reaches the manager through
     * fragmentController.host.fragmentManager.
     */
    val fragmentController = FragmentController(HostCallbacks(this), 2)
    /**
     * Driven by hand from the overrides below. On the way up, each event reaches the registry
     * before the fragments make their last move. On the way down, the fragments move first and the
     * event follows.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Set in the first onStart and never cleared, so the extra first fragment move there happens
     * once per activity instance.
     */
    var created = false
    /**
     * True between onResume and onPause; only dump reads it.
     */
    var resumed = false
    /**
     * Starts true, is cleared in onStart and set again in onStop; dump prints it.
     */
    var stopped = true

    // Invoked once an authorize / present deep link has been handled.
    @JvmField
    var authorizeCallback: (() -> Unit)? = null
    @JvmField
    var presentCallback: (() -> Unit)? = null

    /**
     * Registers the fragment saved-state provider under the fixed key. If the context helper
     * already has a context, the listener runs at once; either way it is added to the helper's
     * listeners.
     */
    init {
        (savedStateController.registry as ResultHolder)
            .registerProvider("android:support:fragments", FragmentSavedStateProvider(this))
        val contextListener = OnContextAvailableListener(this)
        val helper = contextHelper
        val availableContext = helper.context
        if (availableContext != null) {
            contextListener.onContextAvailable(availableContext)
        }
        helper.listeners.add(contextListener)
    }

    /**
     * The fragment factory gets the first chance to build the view for this tag; a null result
     * falls back to the superclass inflation.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return fragmentController.host.fragmentManager.fragmentFactory.onCreateView(parent, name, context, attrs)
            ?: super.onCreateView(parent, name, context, attrs)
    }

    /**
     * Same fallback as the four-argument overload, with no parent view passed to the factory.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return fragmentController.host.fragmentManager.fragmentFactory.onCreateView(null, name, context, attrs)
            ?: super.onCreateView(name, context, attrs)
    }

    /**
     * Appends this activity's state to the standard dump. With an empty prefix it prints a header
     * such as "Local FragmentActivity 1a2b3c State:" and then the flags line indented by two
     * spaces. The loader entry and the fragment manager's dump follow.
     */
    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
        super.dump(prefix, fd, writer, args)
        writer.print(prefix)
        writer.print("Local FragmentActivity ")
        writer.print(Integer.toHexString(System.identityHashCode(this)))
        writer.println(" State:")
        val innerPrefix = "$prefix  "
        writer.print(innerPrefix); writer.print("mCreated="); writer.print(created); writer.print(" mResumed="); writer.print(resumed)
        writer.print(" mStopped="); writer.print(stopped)
        // Loaders are only looked up while an Application is attached. The key follows the
        // ViewModelProvider default-key format, so it matches a model created through the standard
        // provider.
        if (application != null) {
            val provider = ModelProvider(viewModelStore, ActivityViewModel.FACTORY, CreationExtras.Empty)
            val modelClass = ActivityViewModel::class
            // Local and anonymous classes have no qualified name, so the lookup fails here instead
            // of building a bad key.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val loaders = (provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
                    as ActivityViewModel).loaders
            // Only the entry at index 0 is printed, as its key after "#" and then the loader
            // itself; LoaderDump.checkLoader runs on it first.
            if (loaders.size() > 0) {
                writer.print(innerPrefix)
                writer.println("Loaders:")
                if (loaders.size() > 0) {
                    LoaderDump.checkLoader(loaders.valueAt(0))
                    writer.print(innerPrefix)
                    writer.print("  #")
                    writer.print(loaders.keyAt(0))
                    writer.print(": ")
                    writer.println(loaders.valueAt(0))
                }
            }
        }
        // The fragment manager dumps with the caller's original prefix, not the indented one.
        fragmentController.host.fragmentManager.dump(prefix, fd, writer, args)
    }

    // Asks the user to unlock with a strong biometric or the device credential.
    // If the device can't authenticate, the user is not let in.
    fun authenticate(onResult: (Boolean) -> Unit) {
        // The check uses the same authenticator mask as the prompt. A device with neither strong
        // biometrics nor a device credential gets false, and no UI is shown.
        if (BiometricManager.from(this).canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            != BiometricManager.BIOMETRIC_SUCCESS
        ) {
            onResult(false)
            return
        }
        // onResult is wrapped in AuthResultCallback, whose calls run on the main executor. Unlike
        // the signing methods, no crypto object is passed; the second argument is null.
        val prompt = AuthPrompt(
            this, ContextCompat.getMainExecutor(this),
            AuthResultCallback(onResult)
        )
        prompt.authenticate(
            PromptBuilder().apply {
                title = "Unlock idpass"
                subtitle = "Confirm it's you to open your identity wallet"
                authenticators = BIOMETRIC_STRONG or DEVICE_CREDENTIAL
            }.build(),
            null
        )
    }

    /**
     * Only intents with data on the app's custom scheme are handled, dispatched by host. Unknown
     * hosts and missing query parameters are ignored without error.
     */
    fun handleDeepLink(intent: Intent?) {
        val data = intent?.data ?: return
        if (data.scheme != "idpass") return
        when (data.host) {
            "dl-return" -> DefaultStates.defaultIntState.intValue++
            "authorize" -> {
                // Example: for host authorize with session=abc, "abc" goes into nullableState and
                // zeroIntState is incremented, so the counter changes even when the same session
                // repeats. authorizeCallback then runs if it is set.
                val session = data.getQueryParameter("session")
                if (session != null) {
                    ComposeStates.nullableState.value = session
                    ComposeStates.zeroIntState.intValue++
                    authorizeCallback?.invoke()
                }
            }
            "present" -> {
                val request = data.getQueryParameter("request")
                if (request != null) {
                    // Only request is required. base is null when it is absent, and the session is
                    // updated before presentCallback runs.
                    AuthState.updateSession(request, data.getQueryParameter("base"), true)
                    presentCallback?.invoke()
                }
            }
        }
    }

    /**
     * Fragment state is marked unsaved before super delivers the result. onConfigurationChanged,
     * onRequestPermissionsResult, onResume, onStart and dispatchNewIntent follow the same order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragmentController.noteStateNotSaved()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        fragmentController.noteStateNotSaved()
        super.onConfigurationChanged(newConfig)
        // After super, each non-null fragment in the store gets the new configuration; null slots
        // are skipped. Low memory, multi-window and picture-in-picture changes use the same loop.
        for (fragment in fragmentController.host.fragmentManager.fragmentStore.getFragments()) {
            fragment?.performConfigurationChanged(newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs super.onCreate, ON_CREATE and the first fragment move before the window flag or any
        // content is set.
        dispatchCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots, screen recording and non-secure
        // displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        Diag.init(applicationContext)
        val repo = PassRepo(applicationContext)
        // This lambda captures the activity and the repository, and goes into whichever
        // ComposeView ends up being used.
        val content: @Composable () -> Unit = {
            Body(AppContent(1, this, repo))
        }
        // A ComposeView already at index 0 of the content frame is reused, so a second one is not
        // added.
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
        if (existingView != null) {
            // With a null parent composition context, the view takes its recomposer from the
            // window.
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val composeView = ComposeView(this).apply {
                setParentCompositionContext(null)
                setContent(content)
            }
            val decorView = window.decorView
            // ComposeView looks up its lifecycle, ViewModelStore and saved-state owners in the
            // decor view tree. Each is set to this activity only when none is attached, so an
            // owner set earlier is kept.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                // Tag under which the view tree looks up its ViewModelStoreOwner
                decorView.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
            setContentView(composeView, ContentDefaults.LAYOUT_PARAMS)
        }
    }

    /**
     * Returns true whatever super returns. For the options panel, fragments also add their items
     * using this activity's menuInflater.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            super.onCreatePanelMenu(featureId, menu)
            menuInflater
            this.fragmentController.host.fragmentManager.dispatchCreateOptionsMenu(menu, menuInflater)
            return true
        }
        super.onCreatePanelMenu(featureId, menu)
        return true
    }

    /**
     * The reverse of onCreate's order: super first, then the fragments are destroyed, then the
     * registry gets ON_DESTROY.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.fragmentController.host.fragmentManager.dispatchDestroy()
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        for (fragment in fragmentController.host.fragmentManager.fragmentStore.getFragments()) {
            fragment?.performLowMemory()
        }
    }

    /**
     * A result that super already handled wins. Otherwise options-panel items go to the fragments'
     * options handlers, feature id 6 goes to their context-item handlers, and any other id returns
     * false.
     */
    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        if (super.onMenuItemSelected(featureId, item)) {
            return true
        }
        return when (featureId) {
            Window.FEATURE_OPTIONS_PANEL -> fragmentController.host.fragmentManager.dispatchOptionsItemSelected(item)
            6 -> fragmentController.host.fragmentManager.dispatchContextItemSelected(item)
            else -> false
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        for (fragment in fragmentController.host.fragmentManager.fragmentStore.getFragments()) {
            fragment?.performMultiWindowModeChanged(isInMultiWindowMode)
        }
    }

    /**
     * Fragment state is marked unsaved and super runs first. setIntent then makes later getIntent
     * calls return this link, and only after that is the link handled.
     */
    override fun onNewIntent(intent: Intent) {
        dispatchNewIntent(intent)
        setIntent(intent)
        handleDeepLink(intent)
    }

    /**
     * Fragments hear that the options menu closed before super runs.
     */
    override fun onPanelClosed(featureId: Int, menu: Menu) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            fragmentController.host.fragmentManager.dispatchOptionsMenuClosed(menu)
        }
        super.onPanelClosed(featureId, menu)
    }

    /**
     * super runs first, then the fragments move to state 5, and only then does the registry get
     * ON_PAUSE.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        fragmentController.host.fragmentManager.moveToState(5)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        for (fragment in fragmentController.host.fragmentManager.fragmentStore.getFragments()) {
            fragment?.performPictureInPictureModeChanged(isInPictureInPictureMode)
        }
    }

    /**
     * The registry gets ON_RESUME before the fragments move to state 7. The saved and stopped
     * flags are cleared before the move, as before every upward move in this class.
     */
    override fun onPostResume() {
        super.onPostResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val fm = fragmentController.host.fragmentManager
        fm.stateSaved = false
        fm.stopped = false
        fm.nonConfig.isStateSaved = false
        fm.moveToState(7)
    }

    /**
     * Returns true whatever super returns, so the panel is always allowed to show. For the options
     * panel, fragments also get to prepare the menu.
     */
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            super.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, view, menu)
            fragmentController.host.fragmentManager.dispatchPrepareOptionsMenu(menu)
            return true
        }
        super.onPreparePanel(featureId, view, menu)
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        fragmentController.noteStateNotSaved()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Pending fragment transactions run here. The move into the resumed fragment state waits for
     * onPostResume.
     */
    override fun onResume() {
        fragmentController.noteStateNotSaved()
        super.onResume()
        resumed = true
        fragmentController.host.fragmentManager.execPendingActions(true)
    }

    /**
     * On the first start only, fragments first move to state 4 before pending transactions run.
     * Every start then sends ON_START to the registry and moves fragments to state 5.
     */
    override fun onStart() {
        fragmentController.noteStateNotSaved()
        super.onStart()
        stopped = false
        val host = fragmentController.host
        if (!created) {
            created = true
            val createdManager = host.fragmentManager
            createdManager.stateSaved = false
            createdManager.stopped = false
            createdManager.nonConfig.isStateSaved = false
            createdManager.moveToState(4)
        }
        host.fragmentManager.execPendingActions(true)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val fm = host.fragmentManager
        fm.stateSaved = false
        fm.stopped = false
        fm.nonConfig.isStateSaved = false
        fm.moveToState(5)
    }

    override fun onStateNotSaved() {
        fragmentController.noteStateNotSaved()
    }

    /**
     * stopFragments repeats until a pass lowers nothing. Only then are the fragments flagged
     * stopped and their state marked saved, the manager moved to state 4, and ON_STOP sent.
     */
    override fun onStop() {
        super.onStop()
        stopped = true
        while (stopFragments(fragmentController.host.fragmentManager));
        val fm = fragmentController.host.fragmentManager
        fm.stopped = true
        fm.nonConfig.isStateSaved = true
        fm.moveToState(4)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * onCreate calls this before touching the window, so super.onCreate, ON_CREATE and the move to
     * state 1 always happen before the Compose content is set.
     */
    fun dispatchCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val fm = this.fragmentController.host.fragmentManager
        fm.stateSaved = false
        fm.stopped = false
        fm.nonConfig.isStateSaved = false
        fm.moveToState(1)
    }

    fun dispatchNewIntent(intent: Intent) {
        fragmentController.noteStateNotSaved()
        super.onNewIntent(intent)
    }

    companion object {
        /**
         * Recursively lowers every STARTED or RESUMED fragment to CREATED, visiting child managers
         * first, but only for fragments whose host callbacks hold an activity. Returns true if
         * anything was lowered at any depth. Example: a resumed parent with one started child
         * returns true; a second call on the same tree returns false.
         */
        fun stopFragments(child: FragmentManagerImpl): Boolean {
            var needStop = false
            val state = Lifecycle.State.CREATED
            val fragments = child.fragmentStore.getFragments()
            var i = 0
            while (i < fragments.size) {
                val fragment = fragments.get(i)
                if (fragment != null) {
                    if (fragment.hostCallbacks?.activity != null) {
                        needStop = needStop.or(stopFragments(fragment.getChildFragmentManager()))
                    }
                    if (fragment.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        fragment.lifecycleRegistry.currentState = state
                        needStop = true
                    }
                }
                i++
            }
            return needStop
        }
    }

    // Signs signingInput with the device signer once the user passes the biometric or
    // device-credential prompt; reports null when that isn't possible.
    fun authenticateSigning(
        signingInput: String,
        title: String,
        subtitle: String,
        onResult: (signature: String?) -> Any?,
    ) {
        // Same availability gate as authenticate; failure is reported as a null signature and no
        // prompt is shown.
        if (BiometricManager.from(this).canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            != BiometricManager.BIOMETRIC_SUCCESS
        ) {
            onResult(null)
            return
        }
        // If DeviceKeys.createSigner throws, onResult gets null before any prompt appears.
        val signature = try { DeviceKeys.createSigner() } catch (e: Exception) { onResult(null); return }
        // The callback receives the same Signature object that is bound to the prompt, along with
        // the input to sign. signWithDeviceKey passes 1 here instead of 0.
        val prompt = AuthPrompt(
            this, ContextCompat.getMainExecutor(this),
            SignatureResultCallback(signature, signingInput, onResult, 0)
        )
        // Binding the Signature as the prompt's crypto object lets a keystore key that requires
        // user authentication be used after the prompt succeeds.
        prompt.authenticateWithCrypto(
            PromptBuilder().apply {
                this.title = title
                this.subtitle = subtitle
                // From Android 11 on, a crypto-bound prompt may accept the device credential.
                // Earlier versions allow only strong biometrics, and the biometric library then
                // requires negative button text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    authenticators = BIOMETRIC_STRONG or DEVICE_CREDENTIAL
                } else {
                    authenticators = BIOMETRIC_STRONG
                    negativeText = "Cancel"
                }
            }.build(),
            SignatureCrypto(signature)
        )
    }

    /**
     * Follows the same flow as authenticateSigning, but builds the signer itself. It makes sure
     * the fixed keystore alias holds a key, then sets up a SHA256withECDSA Signature with that
     * key's private half.
     */
    fun signWithDeviceKey(
        message: String,
        title: String,
        subtitle: String,
        onResult: (signature: String?) -> Any?,
    ) {
        if (BiometricManager.from(this).canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            != BiometricManager.BIOMETRIC_SUCCESS
        ) {
            onResult(null)
            return
        }
        val signature = try {
            // Generate Keystore key if it doesn't exist yet
            if (!DeviceKeys.getAndroidKeyStore().containsAlias("idpass_device_key")) {
                try {
                    // Prefer StrongBox on Android P and later
                    DeviceKeys.generateDeviceKey(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P, null)
                } catch (e: StrongBoxUnavailableException) {
                    // Fallback to standard TEE backed hardware key if StrongBox isn't present
                    DeviceKeys.generateDeviceKey(false, null)
                } catch (e: Exception) {
                    // After any other failure, a non-StrongBox key is generated only if the alias
                    // is still empty, so a key the failed call did create is kept.
                    if (!DeviceKeys.getAndroidKeyStore().containsAlias("idpass_device_key")) {
                        // If generating with StrongBox failed, fallback to non-StrongBox
                        DeviceKeys.generateDeviceKey(false, null)
                    }
                }
            }

            // A missing entry or one that is not a private key fails this cast. That failure, like
            // any key-generation error, lands in the outer catch and reports null.
            val entry = DeviceKeys.getAndroidKeyStore().getEntry("idpass_device_key", null) as KeyStore.PrivateKeyEntry
            // SHA256withECDSA only works if the alias holds an EC key.
            val sig = Signature.getInstance("SHA256withECDSA")
            sig.initSign(entry.privateKey)
            sig
        } catch (e: Exception) {
            onResult(null)
            return
        }

        // The message to sign goes to the callback together with the prepared Signature; the
        // prompt setup below matches authenticateSigning.
        val prompt = AuthPrompt(
            this, ContextCompat.getMainExecutor(this),
            SignatureResultCallback(signature, message, onResult, 1)
        )
        prompt.authenticateWithCrypto(
            PromptBuilder().apply {
                this.title = title
                this.subtitle = subtitle
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    authenticators = BIOMETRIC_STRONG or DEVICE_CREDENTIAL
                } else {
                    authenticators = BIOMETRIC_STRONG
                    negativeText = "Cancel"
                }
            }.build(),
            SignatureCrypto(signature)
        )
    }
}
