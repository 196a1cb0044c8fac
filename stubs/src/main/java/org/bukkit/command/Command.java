// Stand-in for the Bukkit API, not the real one: only what ProMSG calls.
package org.bukkit.command;

public class Command {
}
