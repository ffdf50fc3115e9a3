// Stand-in for GeckoLib 4: Color, the one the Solaris chant is shown in.
package software.bernie.geckolib.core.object;

public record Color(int argbInt) {
    public static final Color ORANGE = new Color(0xFFFFA500);
}
