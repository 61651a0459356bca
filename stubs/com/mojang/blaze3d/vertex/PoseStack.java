// Stand-in for Mojang's blaze3d PoseStack: the stack of transforms that drawing goes through.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f(), new Matrix3f()));
    }

    /** pushPose: a copy of the current transform on top */
    public void m_85836_() {
        Pose last = m_85850_();
        poses.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
    }

    /** popPose */
    public void m_85849_() {
        poses.removeLast();
    }

    /** last */
    public Pose m_85850_() {
        return poses.getLast();
    }

    public static final class Pose {

        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        /** pose */
        public Matrix4f m_252922_() {
            return pose;
        }

        /** normal */
        public Matrix3f m_252943_() {
            return normal;
        }
    }
}
