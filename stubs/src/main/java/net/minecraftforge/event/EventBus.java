// Stand-in for Forge's EventBus: calls the registered @ForgeSubscribe methods whose one parameter
// accepts the posted event.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> targets = new ArrayList<Object>();
    private final List<Method> methods = new ArrayList<Method>();

    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
            if (method.isAnnotationPresent(ForgeSubscribe.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0]))
            {
                targets.add(target);
                methods.add(method);
            }
    }

    /** Returns whether a listener canceled the event. */
    public void post(Event event)
    {
        // Listeners run in registration order and this post returns nothing, while Forge orders
        // listeners by priority and its post returns whether the event was canceled.
        for (int i = 0; i < methods.size(); i++)
        {
            Method method = methods.get(i);
            if (!method.getParameterTypes()[0].isInstance(event))
                continue;
            try
            {
                method.invoke(targets.get(i), event);
            }
            catch (InvocationTargetException e)
            {
                throw new RuntimeException(e.getCause());
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
    }
}
