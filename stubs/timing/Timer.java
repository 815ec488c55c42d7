// Stand-in for the ad SDK's VAST timer: the VAST controller it stops (u).
package timing;

public class Timer {
    public VastController vastController;

    public interface VastController {
        void u();
    }
}
