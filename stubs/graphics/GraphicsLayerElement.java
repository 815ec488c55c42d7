// Stand-in for Compose's graphicsLayer modifier element.
package graphics;

public class GraphicsLayerElement {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float alpha = 1f;
    public float translationX;
    public float rotationZ;
    public long transformOrigin;
    public Object shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;
}
