package lorvarex.cogs.util;

/**
 * Various constants for resource locations.
 */
public final class ResourceConstants
{
	/** items texture */
	public final static String IMG_ITEMS = "/lorvarex/cogs/img/items.png";

	/** blocks texture */
	public final static String IMG_BLOCKS = "/lorvarex/cogs/img/blocks.png";

	/** gui texture for the pounder */
	public final static String GUI_POUNDER = "/lorvarex/cogs/img/guipounder.png";

	/** gui texture for the foundry */
	public final static String GUI_FOUNDRY = "/lorvarex/cogs/img/guifoundry.png";

	/** gui texture for the steam generator */
	public final static String GUI_STEAM_GENERATOR = "/lorvarex/cogs/img/guigenerator.png";

	/** gui texture for steam motors */
	public final static String GUI_STEAM_MOTOR = "/lorvarex/cogs/img/guimotor.png";

	/** gui texture for the sprinkler */
	public final static String GUI_SPRINKLER = "/lorvarex/cogs/img/guisprinkler.png";

	/** gui texture for the servotable */
	public final static String GUI_SERVOTABLE = "/lorvarex/cogs/img/guiservotable.png";

	/** gui texture for pressure tanks */
	public final static String GUI_PRESSURE_TANK = "/lorvarex/cogs/img/guitank.png";

	/** base folder for localizations */
	public final static String LOCALIZATION_FOLDER = "/lorvarex/cogs/localization/";
}
