package app.auth

data class Tab(
    val route: String,
    val label: String,
    val icon: J0.e_2
)
