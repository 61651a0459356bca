// Stand-in for Minecraft's Entity: something with a position, a look direction and an id, in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {

    /** level */
    public Level f_19853_;
    /** level, under its intermediary name; set with f_19853_ */
    public Level field_6002;
    protected Vec3 position = Vec3.f_82478_;
    /** Where the entity looks, a unit vector. */
    public Vec3 look = new Vec3(0, 0, 1);
    protected UUID uuid = UUID.randomUUID();

    protected Entity(Level level) {
        this.f_19853_ = level;
        this.field_6002 = level;
    }

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    /** distanceToSqr: the squared distance from the entity's position to the point */
    public double m_20275_(double x, double y, double z) {
        double dx = position.f_82479_ - x, dy = position.f_82480_ - y, dz = position.f_82481_ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceToSqr, under its intermediary name */
    public double method_5649(double x, double y, double z) {
        return m_20275_(x, y, z);
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        return look;
    }

    /** isAlive, under its intermediary name: no entity here dies */
    public boolean method_5805() {
        return true;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }
}
