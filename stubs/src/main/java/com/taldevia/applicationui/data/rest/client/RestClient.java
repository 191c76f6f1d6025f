// Stand-in for the client of the application's REST server, which is not available: it does the server's work in-process.
package com.taldevia.applicationui.data.rest.client;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.datatype.DataType;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.rest.Promise;

// One in-memory store per program run, read at first use from seed/model.json, seed/workflow.json and
// seed/data.json ({"<entity>": [rows]}) on the classpath. Rows are entity JSON objects with an integer "id".
// The logged user belongs to this client (its session). Every refusal completes the promise with an error.
public class RestClient
{
	private static final String USER = "user";
	private static final String LOGIN = "login";
	private static final String PASSWORD = "password";
	private static final String ROLE = "role";
	private static final String ADMIN = "ADMIN";
	private static final String ID = "id";

	private static boolean announced = false;
	private static boolean reachable = true;

	// The server's state.
	private static JSONObject modelJSON = null;
	private static JSONObject workflowJSON = null;
	private static Model model = null;
	private static Map<String, TreeMap<Integer, JSONObject>> rows = null;

	private final String apiUrl;
	private Integer loggedUserId = null;

	public RestClient(String anApiUrl)
	{
		apiUrl = anApiUrl;
		if (!announced)
		{
			announced = true;
			System.out.println("Server stand-in for " + anApiUrl);
		}
	}

	// For the tests: an unreachable server fails every call.
	public static void setReachable(boolean isReachable)
	{
		reachable = isReachable;
	}

	// A server call; its error also goes to onError when one is given.
	private interface Call<T>
	{
		T run() throws Exception;
	}

	private <T> Promise<T> call(CallBack<Object> onError, Call<T> aCall)
	{
		try
		{
			if (!reachable)
			{
				throw new Exception("Server unreachable: " + apiUrl);
			}
			loadStore();
			return Promise.asyncReturn(aCall.run());
		}
		catch (Exception e)
		{
			if (onError != null)
			{
				onError.call(e);
			}
			return Promise.asyncError(e);
		}
	}

	private static void loadStore() throws Exception
	{
		if (rows != null)
		{
			return;
		}
		JSONObject aData = readSeed("data.json");
		JSONObject aWorkflow = readSeed("workflow.json");
		readModel();
		workflowJSON = aWorkflow;
		for (String anEntityName : rows.keySet())
		{
			JSONArray aList = aData.optJSONArray(anEntityName);
			for (int i = 0; aList != null && i < aList.length(); i++)
			{
				JSONObject aRow = aList.getJSONObject(i);
				rows.get(anEntityName).put(aRow.getInt(ID), aRow);
			}
		}
	}

	// Reads the model; every entity gets its rows (none yet for a new one).
	private static void readModel() throws Exception
	{
		JSONObject aJSON = readSeed("model.json");
		model = new Model(aJSON);
		modelJSON = aJSON;
		Map<String, TreeMap<Integer, JSONObject>> aRows = new LinkedHashMap<>();
		for (ModelEntity anEntity : model.getEntities())
		{
			aRows.put(anEntity.getName(), rows != null && rows.containsKey(anEntity.getName()) ? rows.get(anEntity.getName()) : new TreeMap<>());
		}
		rows = aRows;
	}

	private static JSONObject readSeed(String aName) throws Exception
	{
		try (InputStream aStream = RestClient.class.getClassLoader().getResourceAsStream("seed/" + aName))
		{
			if (aStream == null)
			{
				throw new Exception("Missing seed resource(seed/" + aName + ")");
			}
			return new JSONObject(new String(aStream.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	private static JSONObject copy(JSONObject aJSON)
	{
		return new JSONObject(aJSON.toString());
	}

	//
	// Model and workflow.
	//
	public Promise<JSONObject> getModel(CallBack<Object> onError)
	{
		return call(onError, () -> copy(modelJSON));
	}

	public Promise<JSONObject> getWorkflow(CallBack<Object> onError)
	{
		return call(onError, () -> copy(workflowJSON));
	}

	public Promise<JSONObject> reloadModel()
	{
		return call(null, () ->
		{
			checkAdmin();
			readModel();
			return copy(modelJSON);
		});
	}

	public Promise<JSONObject> reloadWorkflow()
	{
		return call(null, () ->
		{
			checkAdmin();
			workflowJSON = readSeed("workflow.json");
			return copy(workflowJSON);
		});
	}

	//
	// Users.
	//
	public Promise<JSONObject> login(String aLogin, String aPassword, CallBack<Object> onError)
	{
		return call(onError, () ->
		{
			JSONObject aUser = findUser(aLogin);
			if (aUser == null || aPassword == null || !aPassword.equals(aUser.optString(PASSWORD, null)))
			{
				throw new Exception("Wrong login or password");
			}
			loggedUserId = aUser.getInt(ID);
			return copy(aUser);
		});
	}

	public Promise<Boolean> logout()
	{
		return call(null, () ->
		{
			loggedUserId = null;
			return Boolean.TRUE;
		});
	}

	public Promise<JSONObject> retrieveUser()
	{
		return call(null, () -> copy(getLoggedUser()));
	}

	// The roles of the logged user: [{"name": "<role>"}].
	public Promise<JSONArray> retrieveUserRoles()
	{
		return call(null, () -> new JSONArray().put(new JSONObject().put("name", getLoggedUser().optString(ROLE, ""))));
	}

	// A new empty user, for the registration form.
	public Promise<JSONObject> createUser()
	{
		return call(null, () -> createRow(USER));
	}

	public Promise<JSONObject> registerUser(JSONObject aUser)
	{
		return call(null, () ->
		{
			String aLogin = aUser.optString(LOGIN, "");
			if (aLogin.isEmpty() || aUser.optString(PASSWORD, "").isEmpty())
			{
				throw new Exception("A login and a password are needed");
			}
			if (findUser(aLogin) != null)
			{
				throw new Exception("Login already used: " + aLogin);
			}
			JSONObject aRow = copy(aUser);
			aRow.remove(ID);
			aRow.put(ROLE, "USER");
			return copy(insert(USER, aRow));
		});
	}

	// Saves the logged user's own row; its id and role stay as they are.
	public Promise<JSONObject> updateUser(JSONObject aUser)
	{
		return call(null, () ->
		{
			JSONObject aLogged = getLoggedUser();
			String aLogin = aUser.optString(LOGIN, "");
			JSONObject anOther = findUser(aLogin);
			if (aLogin.isEmpty() || (anOther != null && anOther != aLogged))
			{
				throw new Exception("Login empty or already used: " + aLogin);
			}
			JSONObject aRow = copy(aUser);
			aRow.put(ID, loggedUserId);
			aRow.put(ROLE, aLogged.optString(ROLE, ""));
			rows.get(USER).put(loggedUserId, aRow);
			return copy(aRow);
		});
	}

	// Sets a new random password and prints it, as the e-mail would send it.
	public Promise<Boolean> resetPassword(String aLogin)
	{
		return call(null, () ->
		{
			JSONObject aUser = findUser(aLogin);
			if (aUser == null)
			{
				throw new Exception("Unknown login: " + aLogin);
			}
			String aPassword = createPassword();
			aUser.put(PASSWORD, aPassword);
			System.out.println("New password for " + aUser.getString(LOGIN) + ": " + aPassword);
			return Boolean.TRUE;
		});
	}

	private static String createPassword()
	{
		String aLetters = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
		SecureRandom aRandom = new SecureRandom();
		StringBuilder aPassword = new StringBuilder();
		for (int i = 0; i < 10; i++)
		{
			aPassword.append(aLetters.charAt(aRandom.nextInt(aLetters.length())));
		}
		return aPassword.toString();
	}

	private static JSONObject findUser(String aLogin)
	{
		for (JSONObject aUser : rows.get(USER).values())
		{
			if (aLogin != null && aLogin.equalsIgnoreCase(aUser.optString(LOGIN, "")))
			{
				return aUser;
			}
		}
		return null;
	}

	private JSONObject getLoggedUser() throws Exception
	{
		JSONObject aUser = loggedUserId == null ? null : rows.get(USER).get(loggedUserId);
		if (aUser == null)
		{
			throw new Exception("No logged user");
		}
		return aUser;
	}

	private boolean isAdmin() throws Exception
	{
		return ADMIN.equals(getLoggedUser().optString(ROLE, ""));
	}

	private void checkAdmin() throws Exception
	{
		if (!isAdmin())
		{
			throw new Exception("Reserved to administrators");
		}
	}

	//
	// Entities: a logged user allowed to see the entity is needed.
	//
	private ModelEntity checkEntity(String anEntityName) throws Exception
	{
		getLoggedUser();
		ModelEntity anEntity = model.getEntity(anEntityName);
		if (anEntity == null)
		{
			throw new Exception("Unknown entity(" + anEntityName + ")");
		}
		if (!anEntity.isAllowed(isAdmin()))
		{
			throw new Exception("Entity(" + anEntityName + ") reserved to administrators");
		}
		return anEntity;
	}

	private static JSONObject getRow(String anEntityName, Integer anId) throws Exception
	{
		JSONObject aRow = anId == null ? null : rows.get(anEntityName).get(anId);
		if (aRow == null)
		{
			throw new Exception("No " + anEntityName + " with id(" + anId + ")");
		}
		return aRow;
	}

	private static JSONArray toArray(Iterable<JSONObject> aRows)
	{
		JSONArray anArray = new JSONArray();
		for (JSONObject aRow : aRows)
		{
			anArray.put(copy(aRow));
		}
		return anArray;
	}

	// A new row without id; its booleans are false.
	private static JSONObject createRow(String anEntityName)
	{
		JSONObject aRow = new JSONObject();
		for (ModelField aField : model.getEntity(anEntityName).getFields())
		{
			if (ModelFieldChecker.isFieldTyped(aField) && ((ModelFieldTyped<?>) aField).getType() == DataType.BOOLEAN)
			{
				aRow.put(aField.getName(), false);
			}
		}
		return aRow;
	}

	private static JSONObject insert(String anEntityName, JSONObject aRow)
	{
		TreeMap<Integer, JSONObject> anEntityRows = rows.get(anEntityName);
		int anId = anEntityRows.isEmpty() ? 1 : anEntityRows.lastKey() + 1;
		aRow.put(ID, anId);
		anEntityRows.put(anId, aRow);
		return aRow;
	}

	public Promise<JSONObject> create(String anEntityName)
	{
		return call(null, () ->
		{
			checkEntity(anEntityName);
			return createRow(anEntityName);
		});
	}

	// Inserts a row without id (with the next id), else updates it. A new child pointing at its parent through a
	// parent field fills the parent's child-single field towards this entity.
	public Promise<JSONObject> add(String anEntityName, JSONObject anEntity)
	{
		return call(null, () ->
		{
			ModelEntity aModelEntity = checkEntity(anEntityName);
			JSONObject aRow = copy(anEntity);
			if (aRow.has(ID) && !aRow.isNull(ID))
			{
				getRow(anEntityName, aRow.getInt(ID));
				rows.get(anEntityName).put(aRow.getInt(ID), aRow);
				return copy(aRow);
			}
			insert(anEntityName, aRow);
			for (ModelField aField : aModelEntity.getFields())
			{
				if (ModelFieldChecker.isFieldParent(aField) && aRow.has(aField.getName()) && !aRow.isNull(aField.getName()))
				{
					String aParentName = ((ModelFieldRelation) aField).getDestinationEntityName();
					JSONObject aParent = getRow(aParentName, aRow.getInt(aField.getName()));
					for (ModelField aParentField : model.getEntity(aParentName).getFields())
					{
						if (ModelFieldChecker.isFieldChildSingle(aParentField) && anEntityName.equals(((ModelFieldRelation) aParentField).getDestinationEntityName()))
						{
							aParent.put(aParentField.getName(), aRow.getInt(ID));
						}
					}
				}
			}
			return copy(aRow);
		});
	}

	public Promise<JSONObject> get(String anEntityName, Integer anId)
	{
		return call(null, () ->
		{
			checkEntity(anEntityName);
			return copy(getRow(anEntityName, anId));
		});
	}

	// The full row: a facade would only be lighter.
	public Promise<JSONObject> getOrFacade(String anEntityName, Integer anId)
	{
		return get(anEntityName, anId);
	}

	public Promise<JSONArray> getAll(String anEntityName)
	{
		return call(null, () ->
		{
			checkEntity(anEntityName);
			return toArray(rows.get(anEntityName).values());
		});
	}

	public Promise<JSONArray> getAllOrFacade(String anEntityName)
	{
		return getAll(anEntityName);
	}

	// The rows of the child field's entity whose parent field points at the parent row.
	public Promise<JSONArray> getChilds(String anEntityName, Integer anId, String aChildFieldName)
	{
		return call(null, () ->
		{
			ModelField aField = checkEntity(anEntityName).getField(aChildFieldName);
			if (aField == null || !(ModelFieldChecker.isFieldChildSingle(aField) || ModelFieldChecker.isFieldChildMultiple(aField)))
			{
				throw new Exception("No child field(" + anEntityName + "." + aChildFieldName + ")");
			}
			String aChildName = ((ModelFieldRelation) aField).getDestinationEntityName();
			checkEntity(aChildName);
			JSONArray aChilds = new JSONArray();
			for (ModelField aChildField : model.getEntity(aChildName).getFields())
			{
				if (ModelFieldChecker.isFieldParent(aChildField) && anEntityName.equals(((ModelFieldRelation) aChildField).getDestinationEntityName()))
				{
					for (JSONObject aRow : rows.get(aChildName).values())
					{
						if (anId != null && anId.equals(aRow.optIntegerObject(aChildField.getName(), null)))
						{
							aChilds.put(copy(aRow));
						}
					}
					break;
				}
			}
			return aChilds;
		});
	}

	public Promise<Boolean> delete(String anEntityName, Integer anId)
	{
		return call(null, () ->
		{
			checkEntity(anEntityName);
			remove(anEntityName, anId);
			return Boolean.TRUE;
		});
	}

	public Promise<Boolean> deleteSelected(String anEntityName, List<Integer> anIds)
	{
		return call(null, () ->
		{
			checkEntity(anEntityName);
			for (Integer anId : anIds)
			{
				getRow(anEntityName, anId);
			}
			for (Integer anId : anIds)
			{
				remove(anEntityName, anId);
			}
			return Boolean.TRUE;
		});
	}

	// Removes a row and the references other rows hold to it.
	private static void remove(String anEntityName, Integer anId) throws Exception
	{
		getRow(anEntityName, anId);
		rows.get(anEntityName).remove(anId);
		for (ModelEntity anEntity : model.getEntities())
		{
			for (ModelField aField : anEntity.getFields())
			{
				if (ModelFieldChecker.isFieldRelation(aField) && anEntityName.equals(((ModelFieldRelation) aField).getDestinationEntityName()))
				{
					for (JSONObject aRow : rows.get(anEntity.getName()).values())
					{
						if (anId.equals(aRow.optIntegerObject(aField.getName(), null)))
						{
							aRow.remove(aField.getName());
						}
					}
				}
			}
		}
	}

	// The bytes of a file-data field, or null when it holds no file.
	public Promise<byte[]> getImageData(String anEntityName, String aFieldName, Integer anId)
	{
		return call(null, () ->
		{
			ModelField aField = checkEntity(anEntityName).getField(aFieldName);
			if (!ModelFieldChecker.isFieldTyped(aField) || ((ModelFieldTyped<?>) aField).getType() != DataType.FILEDATA)
			{
				throw new Exception("No file data field(" + anEntityName + "." + aFieldName + ")");
			}
			JSONObject aFile = getRow(anEntityName, anId).optJSONObject(aFieldName);
			String aData = aFile == null ? "" : aFile.optString("data", "");
			return aData.isEmpty() ? null : Base64.getDecoder().decode(aData);
		});
	}
}
