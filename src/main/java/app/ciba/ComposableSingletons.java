/*
 * Keeps one shared s0.a_2 for each button label, card body and dialog text the screens draw. The
 * instances sit in static final fields, so every use gets the same one. Each is built from an int
 * key, a body taken from ButtonContent, ButtonLabels or ConfirmDialogAction, and false. The static
 * initializer fills them all once, when the class is first used. IdentityScreenContent, for
 * example, passes confirmDeleteButtonLambda to y0_2.i as a button's content, and RecomposeAdapter
 * casts its lambda to s0.a_2 for ContentFrame.render.
 */
package app.ciba;

/**
 * Declared abstract with only static members, so code reaches the instances through the fields
 * rather than through an object of this class.
 */
public abstract class ComposableSingletons {
  /**
   * A field's name hints at the label it wraps, but the pairing set in the static block is what
   * counts; read the body argument there before reusing a field.
   */
  public static final s0.a_2 unlockButtonLambda;
  public static final s0.a_2 reverifyDigiLockerButtonLambda;
  public static final s0.a_2 viewSignInRequestsButtonLambda;
  public static final s0.a_2 verifyDigiLockerButtonAltLambda;
  public static final s0.a_2 exportButtonLambda;
  public static final s0.a_2 deleteButtonLambda;
  public static final s0.a_2 confirmDeleteButtonLambda;
  public static final s0.a_2 cancelButtonLambda;
  public static final s0.a_2 deleteConfirmLambda;
  public static final s0.a_2 unbindConfirmLambda;
  public static final s0.a_2 closeTextButtonLambda;
  public static final s0.a_2 exportConfirmLambda;
  public static final s0.a_2 closeButtonLambda;
  public static final s0.a_2 openDigiLockerButtonLambda;
  public static final s0.a_2 cancelTextButtonLambda;
  public static final s0.a_2 goToIdentityButtonLambda;
  public static final s0.a_2 backButtonAltLambda;
  public static final s0.a_2 verifyDigiLockerButtonLambda;
  public static final s0.a_2 doneButtonLambda;
  public static final s0.a_2 approveCardLambda;
  public static final s0.a_2 rejectOutlinedButtonLambda;
  public static final s0.a_2 allowCameraButtonLambda;
  public static final s0.a_2 scanAgainButtonLambda;
  public static final s0.a_2 goToIdentityButtonAltLambda;
  public static final s0.a_2 shareCardLambda;
  public static final s0.a_2 approveShareButtonLambda;
  public static final s0.a_2 cancelOutlinedButtonAltLambda;
  public static final s0.a_2 doneButtonAltLambda;
  public static final s0.a_2 backButtonTwoLambda;
  public static final s0.a_2 viewActiveSessionsButtonLambda;
  public static final s0.a_2 retryButtonLambda;
  public static final s0.a_2 logOutTextButtonLambda;
  public static final s0.a_2 refreshOutlinedButtonLambda;
  public static final s0.a_2 retryButtonAltLambda;
  public static final s0.a_2 approveButtonLambda;
  public static final s0.a_2 denyOutlinedButtonLambda;

  static  {
    // Every call has the same shape: int key first, body second, then false; no entry here passes
    // true.
    unlockButtonLambda = new s0.a_2(-559538216,  ButtonContent.unlockText, false);
    reverifyDigiLockerButtonLambda = new s0.a_2(-965286169,  ButtonContent.reverifyWithDigiLockerText, false);
    viewSignInRequestsButtonLambda = new s0.a_2(1956257066,  ButtonContent.viewSignInRequestsText, false);
    verifyDigiLockerButtonAltLambda = new s0.a_2(20896152,  ButtonContent.verifyWithDigiLockerTextSecond, false);
    // These four are the only entries whose body comes from ButtonLabels; every other label entry
    // uses ButtonContent.
    exportButtonLambda = new s0.a_2(1215751784,  ButtonLabels.exportButton, false);
    deleteButtonLambda = new s0.a_2(-691139631,  ButtonLabels.deleteButton, false);
    confirmDeleteButtonLambda = new s0.a_2(-1596390572,  ButtonLabels.confirmDeleteButton, false);
    cancelButtonLambda = new s0.a_2(910706902,  ButtonLabels.cancelButton, false);
    // The dialog entries reuse ConfirmDialogAction's shared constants: deleteConfirmLambda gets
    // the kind-2 delete question, unbindConfirmLambda the kind-0 unbind explanation and
    // exportConfirmLambda the kind-1 export title.
    ConfirmDialogAction deleteConfirm = ConfirmDialogAction.deleteConfirm;
    deleteConfirmLambda = new s0.a_2(-1125104869,  deleteConfirm, false);
    ConfirmDialogAction unbindConfirm = ConfirmDialogAction.unbindConfirm;
    unbindConfirmLambda = new s0.a_2(-2019039780,  unbindConfirm, false);
    closeTextButtonLambda = new s0.a_2(-120530589,  ButtonContent.closeText, false);
    ConfirmDialogAction exportConfirm = ConfirmDialogAction.exportConfirm;
    exportConfirmLambda = new s0.a_2(-2012339396,  exportConfirm, false);
    // closeButtonLambda wraps ButtonContent.backText; the entry built on closeText is
    // closeTextButtonLambda above.
    closeButtonLambda = new s0.a_2(-373347132,  ButtonContent.backText, false);
    openDigiLockerButtonLambda = new s0.a_2(2098432901,  ButtonContent.openDigiLockerText, false);
    cancelTextButtonLambda = new s0.a_2(604530008,  ButtonContent.cancelTextButtonText, false);
    goToIdentityButtonLambda = new s0.a_2(-1547941625,  ButtonContent.goToMyIdentityText, false);
    // Several labels have Second and Third variants, such as backTextSecond and backTextThird;
    // each field points at exactly one of them, so check the suffix when reusing a field.
    backButtonAltLambda = new s0.a_2(53140900,  ButtonContent.backTextSecond, false);
    verifyDigiLockerButtonLambda = new s0.a_2(2099777726,  ButtonContent.verifyWithDigiLockerText, false);
    doneButtonLambda = new s0.a_2(1678349237,  ButtonContent.doneText, false);
    // approveCardLambda wraps a whole card body, signInWarningCardContent, rather than a single
    // label; shareCardLambda below does the same with linkShareWarningCardContent.
    approveCardLambda = new s0.a_2(-1131608749,  ButtonContent.signInWarningCardContent, false);
    rejectOutlinedButtonLambda = new s0.a_2(-1673110408,  ButtonContent.rejectText, false);
    allowCameraButtonLambda = new s0.a_2(-792695176,  ButtonContent.allowCameraText, false);
    scanAgainButtonLambda = new s0.a_2(-1616376647,  ButtonContent.scanAgainText, false);
    goToIdentityButtonAltLambda = new s0.a_2(2123257778,  ButtonContent.goToMyIdentityTextSecond, false);
    shareCardLambda = new s0.a_2(-67909458,  ButtonContent.linkShareWarningCardContent, false);
    approveShareButtonLambda = new s0.a_2(1778342033,  ButtonContent.approveAndShareText, false);
    cancelOutlinedButtonAltLambda = new s0.a_2(-759960941,  ButtonContent.cancelOutlinedTextSecond, false);
    doneButtonAltLambda = new s0.a_2(1088510543,  ButtonContent.doneTextSecond, false);
    backButtonTwoLambda = new s0.a_2(-1110748462,  ButtonContent.backTextThird, false);
    viewActiveSessionsButtonLambda = new s0.a_2(190487032,  ButtonContent.viewActiveSessionsText, false);
    retryButtonLambda = new s0.a_2(2076346032,  ButtonContent.retryText, false);
    logOutTextButtonLambda = new s0.a_2(-273345702,  ButtonContent.logOutText, false);
    refreshOutlinedButtonLambda = new s0.a_2(-95987571,  ButtonContent.refreshText, false);
    retryButtonAltLambda = new s0.a_2(-402582537,  ButtonContent.retryTextSecond, false);
    approveButtonLambda = new s0.a_2(-1617012376,  ButtonContent.approveText, false);
    denyOutlinedButtonLambda = new s0.a_2(2044482282,  ButtonContent.denyText, false);
  }
}
