package com.garmin.android.ancs;

/**
 * A base class to ANCS commands.
 */
public abstract class ANCSCommandBase extends ANCSMessageBase {

    protected final static int COMMAND_VERSION = 1;

    protected CommandID commandId;

    /**
     * Subclasses may overwrite commandId with the value read while parsing a payload.
     */
    public ANCSCommandBase( CommandID commandId ) {
        this.commandId = commandId;
    }

    /**
     * Returns the CommandID this object was created with.
     * @return CommandID
     */
    public CommandID getCommandId() {
        return commandId;
    }

    /**
     * Logs the details of the parsed command into the log.
     */
    public abstract void logDetails();
}
