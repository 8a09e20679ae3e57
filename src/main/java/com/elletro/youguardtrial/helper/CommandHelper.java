package com.elletro.youguardtrial.helper;

/**
 * Interface CommandHelper.
 */
public interface CommandHelper {
    /**
     * Gets the command's name. For base commands (first level sub commands), the command's name is
     * the command, e.g., if /foo bar exists, then foo is the base command's name.
     * <p>
     * Command name for level 3 of <item>/foo bar baz</item> is bar&#123;next_command_name&#125;.
     * The string is <i>not</i> separated using a white space. Note that <b><i>this
     * string</i></b> is used to see <b><i>if the name</i></b> matches with typed command arguments.
     *
     * @return The command name.
     */
    String getName();

    /**
     * Gets the command's syntax usage, e.g., foo &#91;&lt;arg&gt;&#93;
     *
     * @return The command's usage.
     */
    String getArgumentUsage();
}
