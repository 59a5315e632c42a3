/*
 * Renders one of three composable bodies through the composer passed to invoke, chosen by branch:
 * 0 draws a bar item for each entry of TabConfig.tabs, 1 builds a padded column describing a
 * LoginInfoResp sign-in request, and any other value builds a padded column for an enrollment
 * result. The two constructor values are cast differently per branch. For 0 they are a
 * NavigationHost and a State holding the back-stack entry. For 1 they are the response and a
 * SnapshotStateMap of optional-field choices. Otherwise they are two MutableStates holding a
 * status message and a key-storage string. Callbacks are kept in composer slots and rebuilt only
 * when their inputs are flagged or the slot is empty.
 */
package app.auth

import O2.c6
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.navigation.NavigationHost
import com.bratanex.wallet.data.LoginInfoResp
import h0.G_2
import h0.I_2
import h0.i1_2
import h0.q1_2
import h0.r0_2
import h0.r1_2
import h0.y0_2
import k0.d_2
import k0.q_2

// Content lambdas for the navigation bar, the sign-in request card and the enrollment card, picked by [branch].
class SignInScreenContent(
    val branch: Int,
    val captured: Any?,
    val stateHolder: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * All three arguments arrive untyped. The composer must be a q_2 and changedArg a Number in
     * every branch, or the casts throw ClassCastException. Every branch returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Values read back with composer.N() are compared by identity against this marker to tell
        // an unfilled slot from a stored callback.
        val empty = k0.m_2.a
        when (branch) {
            0 -> {
                // Navigation bar: one item per destination, selected when it is in the current hierarchy
                val scope = receiver as X.Q_2
                val composer = composerArg as q_2
                var changed = (changedArg as Number).toInt()
                // When the bits under mask 6 are clear, they are filled from composer.g(scope): 4
                // if it returns true, 2 if it returns false. For example, changed 0 with g false
                // becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.g(scope)) 2 else 4)
                }
                // Mask 0x13 equals 18 only when bits 16 and 2 are set and bit 1 is clear. Then, if
                // composer.D() is also true, composer.S() replaces drawing the items. With changed
                // 2, the masked value is 2, so the loop runs.
                if ((changed and 0x13) == 18 && composer.D()) {
                    composer.S()
                } else {
                    for (item in TabConfig.tabs) {
                        // The entry is read again for each tab from the same State. A null entry
                        // or null O leaves every item unselected.
                        val backStackEntry = (stateHolder as State<*>).value as Z1.i?
                        val destination = backStackEntry?.O
                        // A tab is selected when any element returned by Z1.x.c(destination) has U
                        // equal to its route.
                        val selected = destination != null &&
                            Z1.x.c(destination).any { (it as Z1.z_2).U == item.route }
                        composer.X(873338878)
                        val navController = captured as NavigationHost
                        // The non-short-circuit or makes composer.g(item) run even when
                        // composer.i(navController) is already true.
                        val invalid = composer.i(navController) or composer.g(item)
                        var onClick = composer.N()
                        // A new LaunchAction is built only when the check on navController and item
                        // is true or the slot read back the empty marker; otherwise the stored
                        // lambda is reused.
                        if (invalid || onClick === empty) {
                            // The new callback captures navController and item, so a change in
                            // either yields a fresh instance that is stored in the slot.
                            onClick = LaunchAction(1, navController, item)
                            composer.h0(onClick)
                        }
                        composer.q(false)
                        // Both content slots wrap a TabContent for the same item, differing only
                        // in its index argument, 0 or 1. The last argument keeps only the bits of
                        // changed under mask 0xe and ors in a fixed constant.
                        r0_2.b(
                            scope,
                            selected,
                            onClick as () -> Unit,
                            s0.f.b(-145750581, TabContent(item, 0), composer),
                            null,
                            false,
                            s0.f.b(-1273250994, TabContent(item, 1), composer),
                            false,
                            null,
                            null,
                            composer,
                            (changed and 0xe) or 0x180c00,
                        )
                    }
                }
                return Unit
            }

            1 -> {
                // Sign-in request card
                val composer = composerArg as q_2
                val changed = (changedArg as Number).toInt()
                // Mask 0x11 equals 16 when bit 16 is set and bit 1 is clear. Only then, and only
                // if composer.D() is true, is the whole card replaced by composer.S().
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = w0.i.c
                    val paddedModifier = androidx.compose.foundation.layout.a_2.d(modifier, 18f)
                    val columnPolicy = X.s_2.a(X.k_2.c, w0.a_2.Y, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = w0.m_2.c(composer, paddedModifier)
                    val constructor = U0.j_2.b
                    // hasApplier is computed once and reused for every optional row below without
                    // rechecking composer.a.
                    val hasApplier = composer.a is Applier<*>
                    if (!hasApplier) {
                        // On a composer whose a is not an Applier, d_2.D() is called and an
                        // exception is thrown, so none of the card is emitted.
                        d_2.D()
                        throw NullPointerException()
                    }
                    composer.b0()
                    // composer.O selects between composer.m(constructor) and composer.k0(). The
                    // same flag later forces the key-hash write.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    // The column's node receives, in order, the measure policy, the local map, the
                    // key hash and the materialized modifier. The same sequence repeats for each
                    // row and for the enrollment card.
                    d_2.N(U0.j_2.e, columnPolicy, composer)
                    d_2.N(U0.j_2.d, localMap, composer)
                    val setCompositeKeyHash = U0.j_2.f
                    // The hash is written when O is true or when the slot value differs from
                    // compositeKeyHash, so an unchanged hash is left as it is.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        B.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    d_2.N(U0.j_2.c, materialized, composer)
                    val titleStyle = y0_2.m(composer).k
                    i1_2.b(
                        "Sign in to", null, y0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, titleStyle, composer, 6, 0, 65530,
                    )
                    val resp = captured as LoginInfoResp
                    val partner = resp.partner
                    // A null partner shows "this app" under the title. The optional-field heading
                    // uses the capitalised "This app" for the same null case.
                    val partnerName = partner ?: "this app"
                    val partnerStyle = y0_2.m(composer).f
                    i1_2.b(
                        partnerName, null, y0_2.k(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, partnerStyle, composer, 0, 0, 65530,
                    )
                    // This group opens whether or not the origin is shown, so both paths reach the
                    // matching composer.q(false).
                    composer.X(1056110193)
                    val origin = resp.origin
                    // A null or blank origin skips both the 4f spacer and the origin text.
                    if (origin != null && !origin.isBlank()) {
                        c6.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 4f))
                        val originText = resp.origin!!
                        val originStyle = y0_2.m(composer).l
                        i1_2.b(
                            originText, null, y0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, originStyle, composer, 0, 0, 65530,
                        )
                    }
                    composer.q(false)
                    // largeGap separates the request's sections. smallGap separates a heading from
                    // the lines it introduces and also pads the top of the optional-field hint.
                    val largeGap = 16f
                    c6.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, largeGap))
                    i1_2.b(
                        "You'll always share:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, y0_2.m(composer).k, composer, 6, 0, 65534,
                    )
                    val smallGap = 4f
                    c6.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, smallGap))
                    composer.X(1056129548)
                    val disclosedText: String
                    // A non-empty discloses list is formatted item by item and joined with
                    // newlines. An empty list falls back to the fixed three-line text below. For
                    // example, two entries give two formatted lines separated by one newline.
                    if (!resp.discloses.isEmpty()) {
                        val discloses = resp.discloses
                        composer.X(1056132167)
                        var bulletFormatter = composer.N()
                        // CertificateFormatter(7) takes no captured values, so it is stored on the
                        // first pass and never rebuilt.
                        if (bulletFormatter === empty) {
                            bulletFormatter = CertificateFormatter(7)
                            composer.h0(bulletFormatter)
                        }
                        composer.q(false)
                        // joinToString applies the stored formatter to each entry and puts no
                        // prefix or postfix around the result.
                        disclosedText = discloses.joinToString(
                            "\n",
                            transform = bulletFormatter as (String) -> CharSequence,
                        )
                    } else {
                        disclosedText =
                            "\u2022 your verified name\n\u2022 that your date of birth is verified\n\u2022 your assurance level (L2)"
                    }
                    composer.q(false)
                    val disclosedStyle = y0_2.m(composer).k
                    i1_2.b(
                        disclosedText, null, y0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, disclosedStyle, composer, 0, 0, 65530,
                    )
                    composer.X(1056147130)
                    // An empty optional_fields list skips the spacer, the heading, every checkbox
                    // row and the hint together.
                    if (!resp.optional_fields.isEmpty()) {
                        c6.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 14f))
                        val requester = resp.partner
                        i1_2.b(
                            (requester ?: "This app") + " also requests (optional):",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            y0_2.m(composer).k, composer, 0, 0, 65534,
                        )
                        composer.X(1056156085)
                        for (optional in resp.optional_fields) {
                            // One checkbox row per optional field
                            val rowModifier = androidx.compose.foundation.layout.a_2.f(
                                androidx.compose.foundation.layout.c_2.a, 0f, 6f, 0f, 0f, 13,
                            )
                            val verticalAlignment = w0.a_2.X
                            val rowPolicy = X.O_2.a(X.k_2.a, verticalAlignment, composer, 48)
                            val rowKeyHash = composer.P
                            val rowLocalMap = composer.n()
                            val rowMaterialized = w0.m_2.c(composer, rowModifier)
                            val rowConstructor = U0.j_2.b
                            // The check uses the column's earlier result rather than testing
                            // composer.a again for each row.
                            if (!hasApplier) {
                                d_2.D()
                                throw NullPointerException()
                            }
                            composer.b0()
                            if (composer.O) {
                                composer.m(rowConstructor)
                            } else {
                                composer.k0()
                            }
                            d_2.N(U0.j_2.e, rowPolicy, composer)
                            d_2.N(U0.j_2.d, rowLocalMap, composer)
                            val rowSetKeyHash = U0.j_2.f
                            if (composer.O || composer.N() != rowKeyHash) {
                                B.e_2.x(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                            }
                            d_2.N(U0.j_2.c, rowMaterialized, composer)
                            // rowScope is passed to X.Q_2.a together with modifier to build the
                            // label's modifier.
                            val rowScope = X.Q_2.a
                            val fieldKey = optional.field
                            val checkedFields = stateHolder as SnapshotStateMap<String, Boolean>
                            // A field missing from the map counts as unchecked, since get returns
                            // null and null == true is false.
                            val checked = checkedFields.get(fieldKey) == true
                            composer.X(1587517107)
                            // composer.g runs on both the map and the field, because the
                            // non-short-circuit or evaluates both operands.
                            val invalid = composer.g(checkedFields) or composer.g(optional)
                            var onCheckedChange = composer.N()
                            if (invalid || onCheckedChange === empty) {
                                // The callback captures the map and this optional field, so each
                                // row's checkbox acts on its own entry.
                                onCheckedChange = ActionLambda(3, checkedFields, optional)
                                composer.h0(onCheckedChange)
                            }
                            composer.q(false)
                            androidx.compose.material3.a_2.a(
                                checked,
                                onCheckedChange as (Boolean) -> Unit,
                                null,
                                null,
                                false,
                                null,
                                null,
                                composer,
                                0,
                            )
                            // A fixed 10f horizontal spacer separates the checkbox from its label.
                            c6.a(composer, androidx.compose.foundation.layout.c_2.g(10f))
                            var label = optional.label
                            // A blank label falls back to the field key. For example, label " "
                            // with field "email" shows "email".
                            if (label.isBlank()) {
                                label = optional.field
                            }
                            val labelStyle = (composer.l(r1_2.a) as q1_2).k
                            i1_2.b(
                                label, X.Q_2.a(rowScope, modifier), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, labelStyle, composer, 0, 0, 65532,
                            )
                            // Closes the row's node opened by composer.b0(), so each loop pass is
                            // balanced before the next row begins.
                            composer.q(true)
                        }
                        composer.q(false)
                        // These read typography and colour through composer.l on locals rather
                        // than through y0_2. The hint takes its style from l and its colour from
                        // s.
                        val hintStyle = (composer.l(r1_2.a) as q1_2).l
                        val hintColor = (composer.l(I_2.a) as G_2).s
                        i1_2.b(
                            "You can sign in without sharing these.",
                            androidx.compose.foundation.layout.a_2.f(modifier, 0f, smallGap, 0f, 0f, 13), hintColor,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0,
                            65528,
                        )
                    }
                    composer.q(false)
                    composer.X(1056189407)
                    val numberMatch = resp.number_match
                    // A null or blank number_match skips the heading, the spacer and the number
                    // itself.
                    if (numberMatch != null && !numberMatch.isBlank()) {
                        c6.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, largeGap))
                        val typographyLocal = r1_2.a
                        i1_2.b(
                            "Confirm this number matches the screen:", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, (composer.l(typographyLocal) as q1_2).k, composer, 6, 0,
                            65534,
                        )
                        c6.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 6f))
                        // resp.number_match is read again here, after being checked as non-null
                        // and non-blank just above.
                        val numberMatchText = resp.number_match!!
                        val numberStyle = (composer.l(typographyLocal) as q1_2).c
                        i1_2.b(
                            numberMatchText, null, (composer.l(I_2.a) as G_2).a, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, numberStyle, composer, 0, 0, 65530,
                        )
                    }
                    composer.q(false)
                    composer.X(1056207916)
                    // The line appears when at least one of init_ua and init_ip holds non-blank
                    // text. Blank or null parts become null and are dropped by listOfNotNull, so
                    // the separator appears only between two present values. For example, ua "A"
                    // with ip "B" gives "Sign-in started from: A · B", while a blank ua with ip
                    // "B" gives "Sign-in started from: B".
                    if (!resp.init_ua.isNullOrBlank() || !resp.init_ip.isNullOrBlank()) {
                        c6.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, largeGap))
                        val userAgent = resp.init_ua
                        val userAgentPart = if (userAgent == null || userAgent.isBlank()) null else userAgent
                        val ip = resp.init_ip
                        val startedFrom = "Sign-in started from: " +
                            listOfNotNull(userAgentPart, if (ip != null && !ip.isBlank()) ip else null)
                                .joinToString(" \u00b7 ")
                        val startedFromStyle = (composer.l(r1_2.a) as q1_2).l
                        i1_2.b(
                            startedFrom, null, (composer.l(I_2.a) as G_2).s, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, startedFromStyle, composer, 0, 0, 65530,
                        )
                    }
                    // Closes the group opened before the "started from" check.
                    composer.q(false)
                    // Closes the column node opened by composer.b0().
                    composer.q(true)
                }
                return Unit
            }

            else -> {
                // Enrollment result card
                val composer = composerArg as q_2
                val changed = (changedArg as Number).toInt()
                // This uses the same mask test as the sign-in card: bit 16 set, bit 1 clear, and
                // composer.D() true lead to composer.S().
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = w0.i.c
                    val paddedModifier = androidx.compose.foundation.layout.a_2.d(modifier, 16f)
                    val columnPolicy = X.s_2.a(X.k_2.c, w0.a_2.Y, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = w0.m_2.c(composer, paddedModifier)
                    val constructor = U0.j_2.b
                    // Unlike the sign-in card, the Applier check is inline here because no rows
                    // reuse it.
                    if (composer.a !is Applier<*>) {
                        d_2.D()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    d_2.N(U0.j_2.e, columnPolicy, composer)
                    d_2.N(U0.j_2.d, localMap, composer)
                    val setCompositeKeyHash = U0.j_2.f
                    if (composer.O || composer.N() != compositeKeyHash) {
                        B.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    d_2.N(U0.j_2.c, materialized, composer)
                    val titleStyle = y0_2.m(composer).h
                    i1_2.b(
                        "Enrolled \u2713", null, y0_2.k(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 6, 0, 65530,
                    )
                    c6.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 8f))
                    composer.X(-1178062948)
                    // The state's value must be a non-null String. A blank message produces no
                    // text but leaves the 8f spacer above in place.
                    val statusMessage = captured as MutableState<*>
                    if (!(statusMessage.value as String).isBlank()) {
                        i1_2.b(
                            statusMessage.value as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, y0_2.m(composer).g, composer, 0, 0, 65534,
                        )
                    }
                    composer.q(false)
                    // Where the bound key is kept decides the badge shown
                    val keyStorage = (stateHolder as MutableState<*>).value as String?
                    when (keyStorage) {
                        "strongbox" -> {
                            // "strongbox" gets a badge naming that storage. Each case uses its own
                            // group key.
                            composer.X(2135051227)
                            val badgeStyle = y0_2.m(composer).n
                            i1_2.b(
                                "\ud83d\udd12 Hardware-verified key (StrongBox)", null, y0_2.k(composer).a, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 6, 0,
                                65530,
                            )
                            composer.q(false)
                        }

                        "tee" -> {
                            // "tee" gets the secure-element wording in the same style and colour
                            // as the other badges.
                            composer.X(2135284502)
                            val badgeStyle = y0_2.m(composer).n
                            i1_2.b(
                                "\ud83d\udd12 Hardware-verified key (secure element)", null,
                                y0_2.k(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, badgeStyle, composer, 6, 0, 65530,
                            )
                            composer.q(false)
                        }

                        // null and "none" still open and close a group under their own key, so
                        // every case emits one balanced group, this one with no text.
                        null, "none" -> {
                            composer.X(2135523326)
                            composer.q(false)
                        }

                        else -> {
                            // Any other non-null value, such as an unexpected label, gets the
                            // generic badge without a storage name.
                            composer.X(2135567687)
                            val badgeStyle = y0_2.m(composer).n
                            i1_2.b(
                                "\ud83d\udd12 Hardware-verified key", null, y0_2.k(composer).a, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 6, 0, 65530,
                            )
                            composer.q(false)
                        }
                    }
                    // The 6f spacer is emitted even when no badge was shown.
                    c6.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 6f))
                    val bodyStyle = y0_2.m(composer).l
                    // The body text is fixed and does not depend on the key storage or the status
                    // message.
                    i1_2.b(
                        "Verified (L2) and bound to this phone. Passly now holds your verified name, that your date of birth is verified, and your assurance level. Sign in anywhere by approving a QR from the \u201cApprove login\u201d tab.",
                        null, y0_2.k(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 6, 0, 65530,
                    )
                    // Closes the enrollment column node opened by composer.b0().
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
