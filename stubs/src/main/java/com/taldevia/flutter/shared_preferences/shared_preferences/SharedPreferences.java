// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: the shared_preferences plugin.
// Values are kept in a properties file (system property `shared.preferences`, default in the working directory),
// so they last from one start to the next.
package com.taldevia.flutter.shared_preferences.shared_preferences;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import com.taldevia.flutter.dart.dart_async.Future;

public class SharedPreferences
{
	private static SharedPreferences instance;

	private final Path path;
	private final Properties values = new Properties();

	private SharedPreferences(Path aPath)
	{
		path = aPath;
		if (Files.exists(path))
		{
			try (Reader aReader = Files.newBufferedReader(path, StandardCharsets.UTF_8))
			{
				values.load(aReader);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	public static Future<SharedPreferences> getInstance()
	{
		Path aPath = Path.of(System.getProperty("shared.preferences", "shared_preferences.properties"));
		// Unlike the plugin's single instance, a changed shared.preferences path reloads from the
		// new file.
		if (instance == null || !instance.path.equals(aPath))
		{
			instance = new SharedPreferences(aPath);
		}
		return Future.completed(instance);
	}

	public String getString(String aKey)
	{
		return values.getProperty(aKey);
	}

	// A null value removes the key
	public Future<Boolean> setString(String aKey, String aValue)
	{
		if (aValue == null)
		{
			return remove(aKey);
		}
		values.setProperty(aKey, aValue);
		return save();
	}

	public Future<Boolean> remove(String aKey)
	{
		values.remove(aKey);
		return save();
	}

	private Future<Boolean> save()
	{
		try (Writer aWriter = Files.newBufferedWriter(path, StandardCharsets.UTF_8))
		{
			values.store(aWriter, "shared preferences");
			return Future.completed(Boolean.TRUE);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
