/*
 * Shared mutable static state: allowed world names, a sound, and prefixed chat messages.
 */
package de.dalbetro.enterhaken.utils;

import java.util.ArrayList;

import org.bukkit.Sound;

public class Data {
	
	// Enterhaken
	
	public static ArrayList<String> allowedWorlds = new ArrayList<>();
	
	// Utils
	
	public static Sound sound;
	
	// message
	
	public static String prefix = "§6Enterhaken §8|";
	
	/**
	 * Concatenated once at class load, so later prefix changes don't reach it.
	 */
	public static String noperm = Data.prefix + " §cDu hast keine Rechte auf diesen Befehl!";
	
	public static String noplayer = Data.prefix + " §cDu musst ein Spieler sein!";
	
}
