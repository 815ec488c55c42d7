// Stand-in for BidMachine's native ad assets: texts, click URL, images and video.
package nativead;

import io.bidmachine.ImageDataImpl;

public class NativeAssets {
    public String title;
    public String clickUrl;
    public String videoUrl;
    public String videoHtml;
    public ImageDataImpl icon;
    public ImageDataImpl mainImage;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoHtml() {
        return videoHtml;
    }

    public ImageDataImpl getIcon() {
        return icon;
    }

    public ImageDataImpl getMainImage() {
        return mainImage;
    }
}
