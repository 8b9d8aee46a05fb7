package helper;

/** Called once the camera and microphone may be used. */
public interface VideoCallback {
    void onSuccess();
}
