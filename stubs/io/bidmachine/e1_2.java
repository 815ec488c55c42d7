// Stand-in for an obfuscated class (io.bidmachine.e1_2) used as the Moloco events tracker's
// payload type.
package io.bidmachine;

public class e1_2 {
}
