// Stand-in for a broken-creative detector's frame sample: its region and whether it looked broken.
package creative;

public class FrameSample {
    public final Region region;
    public final boolean broken;

    public FrameSample(double weight, boolean broken) {
        this.region = new Region(weight);
        this.broken = broken;
    }

    public static class Region {
        public final double weight;

        public Region(double weight) {
            this.weight = weight;
        }
    }
}
