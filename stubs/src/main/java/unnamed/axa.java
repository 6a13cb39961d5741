// Stand-in for Minecraft 1.4.7's ModelBase (obf axa): base of entity and block models. The mod's
// models (ModelGear) draw through the Tessellator themselves and use none of its members.
package unnamed;

public abstract class axa
{
}
