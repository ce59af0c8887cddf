package app.main;

/** Told which 1-based slice the wheel stopped on. */
public interface SelectionListener {
    void onSelected(int index);
}
