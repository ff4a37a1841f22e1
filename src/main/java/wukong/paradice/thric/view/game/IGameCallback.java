package wukong.paradice.thric.view.game;

/**
 * What GameLogic reports to the screen hosting the board. GameLogic calls these on the main thread.
 */
public interface IGameCallback {
    /**
     * soundID is an index into GameConfig.SOUND_RES_ARRAY.
     */
    void postPlaySound(int soundID);

    void postShowMessage(String message);

    /**
     * id is a string resource id.
     */
    void postShowMessage(int id);

    void postStartThink();

    void postEndThink();
}
