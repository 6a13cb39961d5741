// Stand-in for FML's EntityRegistry: global entity ids and the mod entities, kept as registered.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntityRegistry
{
    /** One registerModEntity call. */
    public static class EntityRegistration
    {
        public final Class entityClass;
        public final String name;
        public final int id;
        public final int trackingRange, updateFrequency;
        public final boolean sendsVelocityUpdates;

        EntityRegistration(Class entityClass, String name, int id, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
        {
            this.entityClass = entityClass;
            this.name = name;
            this.id = id;
            this.trackingRange = trackingRange;
            this.updateFrequency = updateFrequency;
            this.sendsVelocityUpdates = sendsVelocityUpdates;
        }
    }

    /**
     * Starts empty, so vanilla entity ids count as free; real FML treats them as taken.
     */
    private static final Map<Integer, Class> globalIds = new LinkedHashMap<Integer, Class>();
    private static final Map<Integer, String> globalNames = new LinkedHashMap<Integer, String>();
    private static final List<EntityRegistration> modEntities = new ArrayList<EntityRegistration>();

    /** The highest free id below 256, as FML searches. */
    public static int findGlobalUniqueEntityId()
    {
        for (int id = 255; id > 0; id--)
            if (!globalIds.containsKey(id))
                return id;
        throw new RuntimeException("No more entity ids left");
    }

    public static void registerGlobalEntityID(Class entityClass, String entityName, int id)
    {
        if (globalIds.containsKey(id))
            throw new IllegalArgumentException("Entity id " + id + " is already used by " + globalNames.get(id));
        // Real FML also adds this mapping to Minecraft's entity list.
        globalIds.put(id, entityClass);
        globalNames.put(id, entityName);
    }

    public static void registerModEntity(Class entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
    {
        // Ignores mod; real FML records the entity under that mod.
        modEntities.add(new EntityRegistration(entityClass, entityName, id, trackingRange, updateFrequency, sendsVelocityUpdates));
    }

    /** Stand-in getter: the mod entities as registered. */
    public static List<EntityRegistration> getModEntities()
    {
        return modEntities;
    }
}
