// Stands for material3 SnackbarHostState under its facade name (h0.Q0_2).
package app.material

class SnackbarState : h0.Q0_2()
