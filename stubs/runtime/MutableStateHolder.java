// Stand-in for Compose runtime's snapshot write and read observer: records the objects touched.
package runtime;

import java.util.ArrayList;
import java.util.List;

public class MutableStateHolder {
    public final List<Object> reads = new ArrayList<>();
    public final List<Object> writes = new ArrayList<>();

    public void record(Object value) {
        reads.add(value);
    }

    public void recordWrite(Object value) {
        writes.add(value);
    }
}
