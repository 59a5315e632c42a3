package app.auth

data class Tab(
    @JvmField
    val route: String,
    @JvmField
    val label: String,
    @JvmField
    val icon: J0.e_2
)
