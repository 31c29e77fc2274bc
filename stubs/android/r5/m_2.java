package r5;

/** Stand-in for the insets-controller base under its minified name: N sets the status bar's light appearance. */
public abstract class m_2 {
    public abstract void N(boolean light);
}
