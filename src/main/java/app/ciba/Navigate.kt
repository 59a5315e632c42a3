package app.ciba

/** Navigation by route, as the prompt cards call it. */
typealias Navigate = (String) -> Unit

/** The routes the prompt cards lead to. */
object Screen {
    const val Actions = "requests"
    const val VerifyStart = "digilocker"
}
