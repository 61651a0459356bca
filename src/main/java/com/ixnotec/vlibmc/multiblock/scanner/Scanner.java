/*
 * Drives a multiblock structure check for a controller block entity by passing level ticks to a
 * SimpleLevelScanner. That scanner is built with this class's scan, scanComplete and scanCleared
 * methods as its callbacks. The constructor takes one object that is both block entity and
 * controller, stores it under both types, builds a Formation for it and reads the controller's
 * structure list. In this class the callbacks do nothing and scan returns false, so subclasses
 * supply the behaviour by overriding them.
 */
package com.ixnotec.vlibmc.multiblock.scanner;

import com.ixnotec.vlibmc.multiblock.MultiblockOffset;
import com.ixnotec.vlibmc.multiblock.StructureList;
import com.ixnotec.vlibmc.multiblock.component.Component;
import com.ixnotec.vlibmc.multiblock.process.Formation;
import com.ixnotec.vlibmc.multiblock.world.IController;
import com.ixnotec.vlibmc.util.intefaces.ILevelTick;
import com.ixnotec.vlibmc.util.math.XYZOrientation;
import com.ixnotec.vlibmc.util.scanner.level.SimpleLevelScanner;

import java.util.Map;
import java.util.Queue;

import net.minecraft.class_1937;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class Scanner implements ILevelTick {

	protected class_2586 entity;
	protected IController controller;

	protected SimpleLevelScanner<Map.Entry<MultiblockOffset, Component>> scanner;
	protected Formation formation;

	protected StructureList structureMap;

	protected Queue<XYZOrientation> orientationQueue;

	protected int currentStructure = 0;
	protected boolean valid = false;
	protected ScanValid onValidScan;

	/**
	 * The intersection bound forces callers to pass a single object of both types, so entity and
	 * controller always refer to the same instance.
	 */
	public <ENTITY extends class_2586 & IController> Scanner(ENTITY entity) {
		this.entity = entity;
		this.controller = entity;
		// Method references bind to this instance, so the scanner calls whatever overrides a
		// subclass provides.
		this.scanner = new SimpleLevelScanner<>(this::scan, this::scanComplete, this::scanCleared);
		this.formation = new Formation(entity);
		this.structureMap = entity.getStructureList();
	}

	/**
	 * Returns false for every entry here; the scanner gets its per-entry result only through
	 * overrides.
	 */
	protected boolean scan(class_1937 level, Map.Entry<MultiblockOffset, Component> entry) {
		return false;
	}

	protected void nextStructure() {

	}

	protected void scanComplete() {

	}

	protected void scanCleared() {

	}

	@Override
	public void tick(class_1937 level) {
		scanner.tick(level);
	}

	@FunctionalInterface
	public static interface ScanComplete {
		public abstract void onComplete();
	}

	@FunctionalInterface
	public static interface ScanValidator {
		public abstract boolean check(class_1937 level, class_2680 state, class_2586 entity,
				Map.Entry<MultiblockOffset, Component> next);
	}

	@FunctionalInterface
	public static interface ScanValid {
		public abstract boolean valid(class_2680 state, class_2586 entity);
	}

}
