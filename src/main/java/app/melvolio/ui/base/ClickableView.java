package app.melvolio.ui.base;

/** Base of the app's dialog-like screens; the same activity base. */
public class ClickableView extends BaseActivity {
}
