// Stand-in for the image picker's result listener.
package imagepicker;

public interface ImageResultListener {
    void onImageResult(Object result);
}
