// Stands for androidx.compose.runtime.ComposerImpl under its R8 name: the composer adapter. It hands
// every Composer member on to the real composer and adds the R8 member names the app calls.
package k0

import X.Q_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.TypeIntrinsics

@OptIn(InternalComposeApi::class)
@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
open class q_2(@JvmField val real: Composer) : Composer by real {
    val a: Applier<*> get() = real.applier
    val O: Boolean get() = real.inserting
    val P: Int get() = real.compoundKeyHash

    fun D(): Boolean = real.skipping
    fun S() = real.skipToGroupEnd()
    fun X(key: Int) = real.startReplaceGroup(key)
    fun q(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()
    fun N(): Any? = real.rememberedValue()
    fun h0(value: Any?) = real.updateRememberedValue(value)
    fun g(value: Any?): Boolean = real.changed(value)
    fun i(value: Any?): Boolean = real.changedInstance(value)
    fun l(local: CompositionLocal<*>): Any? = wrap(real.consume(local))
    fun n(): CompositionLocalMap = real.currentCompositionLocalMap
    fun b0() = real.startReusableNode()
    fun m(factory: () -> Any?) = real.createNode(factory)
    fun k0() = real.useNode()

    companion object {
        /** The real composer behind [composer]. */
        @JvmStatic
        fun unwrap(composer: Composer): Composer = if (composer is q_2) composer.real else composer

        /** Runs a real composable with the explicit composer, as the Compose runtime does. */
        @JvmStatic
        fun call(composer: Composer, content: @Composable () -> Unit) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(unwrap(composer), 1)
        }

        /** Library values the app's lambdas cast to the stand-in types: wrapped once. */
        @JvmStatic
        fun wrap(value: Any?): Any? = when (value) {
            is q_2, is Q_2, is Z1.i -> value
            is Composer -> app.runtime.Composer(value)
            is Typography -> h0.q1_2(value)
            is ColorScheme -> h0.G_2(value)
            is RowScope -> Q_2(value)
            is NavBackStackEntry -> app.navigation.BackStackEntry(value)
            else -> value
        }

        /** The app's lambda, taking the library's arguments wrapped by [wrap]. */
        @JvmStatic
        fun adapt(block: Any): Any = if (block is Adapted) block else Adapted(block)
    }

    /** Its arity is the block's: Kotlin's checked casts to a function type test the arity. */
    @Suppress("UNCHECKED_CAST")
    private data class Adapted(val block: Any) : FunctionBase<Any?>, (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?,
        (Any?, Any?, Any?, Any?) -> Any? {
        override val arity: Int get() = TypeIntrinsics.getFunctionArity(block)
        override fun invoke(p1: Any?, p2: Any?): Any? = (block as (Any?, Any?) -> Any?)(wrap(p1), p2)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
            (block as (Any?, Any?, Any?) -> Any?)(wrap(p1), wrap(p2), p3)
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
            (block as (Any?, Any?, Any?, Any?) -> Any?)(wrap(p1), wrap(p2), wrap(p3), p4)
    }
}
