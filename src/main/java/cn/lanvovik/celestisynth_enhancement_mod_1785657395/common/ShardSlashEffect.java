/*
 * Plays a baked skeletal slash animation by moving one item-display entity per bone, plus a root
 * display. play() loads the animation lazily from a bundled JSON resource, caches it in a static
 * field and queues an ActiveSlash. tick() must then be called once per game tick to advance every
 * queued slash by one frame. For each frame, every bone's 4x4 matrix is split into translation,
 * scale and rotation, and the bone's item is swapped when the frame's variant changes its
 * CustomModelData. After the last frame the slash removes its displays and drops out of the shared
 * list.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.common;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModItems;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Skeletal (bone-display) playback of the shard slash animation.
 *
 * <p>The animation is loaded from {@code shard_slash_anim.json}: per frame, per bone, a
 * column-major float[16] transformation matrix. Playback is pure math: each tick the matching
 * frame's matrix is decomposed and set on the bone's {@link Display.ItemDisplay}.
 *
 * <p>Each bone is an {@code ItemDisplay} showing the shared shard FX item with
 * CustomModelData = {@code (i+1)*100 + variantIndex}, displayed in its head context. A root display
 * carries the slash's position and yaw. When the last frame has played, all displays are removed.
 */
public final class ShardSlashEffect {
    private static final Logger LOGGER = LoggerFactory.getLogger(ShardSlashEffect.class);
    private static final String ANIM_RESOURCE = "/data/celestisynth_enhanced/shard_slash_anim.json";

    /**
     * Packs 15 into two 4-bit fields at bit 20 and bit 4: 15728640 + 240 = 15728880.
     */
    private static final int FULL_BRIGHT = 15 << 20 | 15 << 4;

    /** Scale applied to the exported animation's translations and per-axis scales. */
    private static final float FX_SCALE = 1.5F;

    /** Variant name -> CustomModelData suffix index. */
    private static final Map<String, Integer> VARIANT_CODES = new ConcurrentHashMap<>();
    static {
        // There are 21 entries, "default" to 0 and "fade1".."fade20" to 1..20. Every code stays
        // below 100, so it never spills into the next bone's hundreds block of CustomModelData.
        VARIANT_CODES.put("default", 0);
        for (int i = 1; i <= 20; i++) VARIANT_CODES.put("fade" + i, i);
    }

    /**
     * This stays null until a load succeeds, so after a failed load each play() tries again and
     * logs the error again.
     */
    private static AnimData anim;

    /**
     * Slashes are kept in start order. tick() removes finished ones in place through the iterator.
     */
    private static final List<ActiveSlash> ACTIVE = new ArrayList<>();

    private ShardSlashEffect() {}

    /** Kick off a slash at {@code pos} facing {@code yaw}. */
    public static void play(ServerLevel level, Vec3 pos, float yaw) {
        AnimData data = getAnim();
        // With no animation the call does nothing, and no entities are spawned.
        if (data == null) return;
        ACTIVE.add(new ActiveSlash(level, pos, yaw, data));
    }

    /** Advances every active slash by one frame, dropping the finished ones. */
    public static void tick() {
        if (ACTIVE.isEmpty()) return;
        Iterator<ActiveSlash> it = ACTIVE.iterator();
        while (it.hasNext()) {
            // ActiveSlash.tick() returns true once the slash is finished, so the entry is removed
            // in the same pass.
            if (it.next().tick()) it.remove();
        }
    }

    // ---- baked animation data ----

    private record AnimData(String[] bones, Frame[] frames) {}

    /**
     * The map is keyed by bone name. A bone with no entry for a frame has no matrix in it.
     */
    private record Frame(String variant, Map<String, float[]> matrices) {}

    private static AnimData getAnim() {
        // Gives back the cached instance without touching the resource again.
        if (anim != null) return anim;
        try (InputStream in = ShardSlashEffect.class.getResourceAsStream(ANIM_RESOURCE)) {
            if (in == null) {
                LOGGER.error("[ShardSlashEffect] animation resource {} not found", ANIM_RESOURCE);
                return null;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                JsonArray boneArr = root.getAsJsonArray("bones");
                String[] bones = new String[boneArr.size()];
                for (int i = 0; i < boneArr.size(); i++) bones[i] = boneArr.get(i).getAsString();

                JsonArray frameArr = root.getAsJsonArray("frames");
                Frame[] frames = new Frame[frameArr.size()];
                for (int i = 0; i < frameArr.size(); i++) {
                    JsonObject fo = frameArr.get(i).getAsJsonObject();
                    String variant = fo.get("variant").getAsString();
                    JsonObject t = fo.getAsJsonObject("t");
                    Map<String, float[]> matrices = new HashMap<>();
                    for (String bone : bones) {
                        JsonElement e = t.get(bone);
                        // Missing or non-array bone entries are skipped. During playback that bone
                        // then keeps its previous transform.
                        if (e == null || !e.isJsonArray()) continue;
                        JsonArray arr = e.getAsJsonArray();
                        float[] m = new float[16];
                        // An array shorter than 16 throws here. The catch below turns that into a
                        // logged error and a null result.
                        for (int k = 0; k < 16; k++) m[k] = arr.get(k).getAsFloat();
                        matrices.put(bone, m);
                    }
                    frames[i] = new Frame(variant, matrices);
                }
                // This is assigned only after every frame parses, so a partly read file is never
                // cached.
                anim = new AnimData(bones, frames);
                LOGGER.info("[ShardSlashEffect] loaded {} frames, {} bones", frames.length, bones.length);
            }
        } catch (Exception e) {
            LOGGER.error("[ShardSlashEffect] failed to load animation", e);
        }
        return anim;
    }

    // ---- active slash ----

    private static final class ActiveSlash {
        private final ServerLevel level;
        private final Display.ItemDisplay root;
        private final List<Display.ItemDisplay> bones = new ArrayList<>();
        private final AnimData anim;
        /**
         * This is the index of the next frame to apply, and it runs from 1 up to frames.length.
         */
        private int frame;

        ActiveSlash(ServerLevel level, Vec3 pos, float yaw, AnimData anim) {
            this.level = level;
            this.anim = anim;

            // The root gets only position, yaw and a unit scale. Each bone is later placed by its
            // own translation, not by parenting.
            root = new Display.ItemDisplay(EntityType.f_268643_, level);
            root.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            root.m_146922_(yaw);
            root.m_146926_(0.0F);
            root.m_20088_().m_135381_(Display.f_268489_, new Vector3f(1.0F, 1.0F, 1.0F));
            level.m_7967_(root);

            for (int i = 0; i < anim.bones.length; i++) {
                Display.ItemDisplay bone = new Display.ItemDisplay(EntityType.f_268643_, level);
                bone.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                bone.m_146922_(yaw);
                bone.m_146926_(0.0F);
                bone.m_20088_().m_135381_(Display.ItemDisplay.f_268601_,
                        ItemDisplayContext.HEAD.m_269462_());
                bone.m_20088_().m_135381_(Display.f_268449_, 1);
                bone.m_20088_().m_135381_(Display.f_268599_, FULL_BRIGHT);
                bone.m_20088_().m_135381_(Display.ItemDisplay.f_268455_,
                        fxStack(i + 1, 0));
                level.m_7967_(bone);
                bones.add(bone);
            }
            applyFrame(0); // frame 0 transform before the first tick renders
            // Since frame 0 was already applied, a three-frame animation applies frames 1 and 2 on
            // the next two ticks and removes its displays on the third.
            frame = 1;
        }

        boolean tick() {
            // An early true from the root's m_213877_ check ends the slash without calling
            // remove().
            if (root.m_213877_()) return true;
            if (frame >= anim.frames.length) {
                remove();
                return true;
            }
            applyFrame(frame);
            frame++;
            return false;
        }

        private void applyFrame(int index) {
            Frame f = anim.frames[index];
            // An unknown variant name falls back to code 0, the same as "default".
            int variantCode = VARIANT_CODES.getOrDefault(f.variant, 0);
            for (int i = 0; i < bones.size(); i++) {
                Display.ItemDisplay bone = bones.get(i);
                float[] m = f.matrices.get(anim.bones[i]);
                // The item check below runs even when this bone has no matrix for the frame.
                if (m != null) applyMatrix(bone, m);
                // For example, bone index 1 in variant "fade7" gives 2*100 + 7 = 207.
                int cmd = (i + 1) * 100 + variantCode;
                // only swap the item when the variant/CMD actually changes (cheap per-tick otherwise)
                ItemStack current = bone.m_20088_().m_135370_(Display.ItemDisplay.f_268455_);
                if (current.m_41783_() == null || current.m_41783_().m_128451_("CustomModelData") != cmd) {
                    bone.m_20088_().m_135381_(Display.ItemDisplay.f_268455_,
                            fxStack(i + 1, variantCode));
                }
            }
        }

        private void remove() {
            // Bones and root are both handled, and the list is not cleared, because the slash is
            // dropped right after.
            for (Display.ItemDisplay bone : bones) bone.m_146870_();
            root.m_146870_();
        }
    }

    private static ItemStack fxStack(int boneCode, int variantCode) {
        ItemStack stack = new ItemStack(ModItems.SHARD_FX.get());
        // A new stack is built on every call. That is why applyFrame compares the stored value
        // before replacing the stack.
        stack.m_41784_().m_128405_("CustomModelData", boneCode * 100 + variantCode);
        return stack;
    }

    /** Decompose a column-major joint matrix into the display entity's translation, per-axis scale
     *  and rotation (skewless; column norms = scale). */
    private static void applyMatrix(Display.ItemDisplay bone, float[] m) {
        // Translation and scale are multiplied by FX_SCALE; rotation is unaffected.
        Vector3f translation = new Vector3f(m[12], m[13], m[14]).mul(FX_SCALE);
        // In column-major order the basis columns sit at offsets 0-2, 4-6 and 8-10, and the
        // translation at 12-14.
        Vector3f c0 = new Vector3f(m[0], m[1], m[2]);
        Vector3f c1 = new Vector3f(m[4], m[5], m[6]);
        Vector3f c2 = new Vector3f(m[8], m[9], m[10]);
        // The column length gives that axis's scale. For example, a column of (0, 2, 0) gives 2 *
        // 1.5 = 3.
        float sx = c0.length() * FX_SCALE;
        float sy = c1.length() * FX_SCALE;
        float sz = c2.length() * FX_SCALE;
        // A near-zero column cannot be normalised, so the matching unit axis stands in to keep the
        // rotation matrix well formed.
        Vector3f n0 = sx < 1.0e-8F ? new Vector3f(1, 0, 0) : c0.normalize(new Vector3f());
        Vector3f n1 = sy < 1.0e-8F ? new Vector3f(0, 1, 0) : c1.normalize(new Vector3f());
        Vector3f n2 = sz < 1.0e-8F ? new Vector3f(0, 0, 1) : c2.normalize(new Vector3f());
        // JOML's nine-float constructor takes column by column, so n0, n1 and n2 become the matrix
        // columns.
        Matrix3f rot = new Matrix3f(n0.x, n0.y, n0.z,
                n1.x, n1.y, n1.z,
                n2.x, n2.y, n2.z);
        // The columns are normalised again before the quaternion is taken, so small shear or
        // rounding in the export does not distort it.
        Quaternionf quat = rot.getNormalizedRotation(new Quaternionf());
        bone.m_20088_().m_135381_(Display.f_268598_, translation);
        bone.m_20088_().m_135381_(Display.f_268489_, new Vector3f(sx, sy, sz));
        bone.m_20088_().m_135381_(Display.f_268693_, quat);
        // One rotation slot gets the decomposed rotation and the other gets an identity
        // quaternion, so only the exported rotation applies.
        bone.m_20088_().m_135381_(Display.f_268713_, new Quaternionf());
        bone.m_20088_().m_276349_(Display.f_276329_, 0, true);
    }
}
