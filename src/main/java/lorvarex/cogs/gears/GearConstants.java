/*
 * Defines gear materials and extension kinds and packs them into the single int used as both gear
 * type and item damage.
 */
package lorvarex.cogs.gears;

public class GearConstants {
	/**
	 * Ordinals must stay below 8, since gear and item code read the base with & 7.
	 */
	public enum GearBaseType {
		NONE("", 0f, 0f, 0),
		WOODEN("woodenCogwheel", 40f, 1.5f, 0),
		IRON("ironCogwheel", 70f, 1.2f, 2),
		BRASS("brassCogwheel", 120f, 0.5f, 4);
		
		private String name;
		private float maxSpeed;
		private float speedLoss;
		private int texture;
		GearBaseType(String name, float maxSpeed, float speedLoss, int texture) {
			this.name = name;
			this.maxSpeed = maxSpeed;
			this.speedLoss = speedLoss;
			this.texture = texture;
		}
		public String getName() { return name; }
		public float getMaxSpeed() { return maxSpeed; }
		public float getSpeedLoss() { return speedLoss; }
		public int getTexture() { return texture; }
	}
	/**
	 * Each listed gear class needs the public constructor that createGear looks up.
	 */
	public enum GearExtensionType {
		NONE("", Gear.class),
		SWITCH("Switch", SwitchGear.class),
		DETECTOR("Detector", DetectorGear.class);
		
		private Class gearClass;
		private String name;
		public Class getGearClass() { return gearClass; }
		public String getName() { return name; }
		
		GearExtensionType(String name, Class gearClass) {
			this.name = name;
			this.gearClass = gearClass;
		}
	}
	// extension ordinal in the upper bits, base type ordinal in the lower bits
	public static int getIndexFromType(GearBaseType baseType, GearExtensionType extensionType) {
		// IRON with SWITCH gives (1 << 4) + 2 = 18.
		return (extensionType.ordinal() << 4) + baseType.ordinal();
	}
}
