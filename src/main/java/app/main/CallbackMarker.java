package app.main;

public interface CallbackMarker {
}
