// Stand-in for Bukkit's FileConfiguration: top-level keys of a YAML file, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
	
	public FileConfigurationOptions options() {
		return options;
	}
	
	/**
	 * Bukkit treats dots in a path as nested sections; this stub stores the whole path as one
	 * top-level key.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}
	
	/**
	 * Ignores addDefault values, which Bukkit's getters fall back to.
	 */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
	
	// Empty where the path holds no list.
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if(values.get(path) instanceof List) {
			for(Object value : (List<?>) values.get(path)) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}
	
	// A missing or empty file adds nothing.
	public void load(File file) {
		if(file.exists()) {
			try(Reader in = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> read = new Yaml().load(in);
				if(read != null) {
					values.putAll(read);
				}
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
	
	public void save(File file) {
		if(options.copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		DumperOptions block = new DumperOptions();
		block.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(block).dump(values, out);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
