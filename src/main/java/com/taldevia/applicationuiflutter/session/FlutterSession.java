/*
 * Holds the single client-side session. It wraps a UISession and, once the stage has initialized,
 * builds one REST client and the admin, user and data managers on it. It also tracks the logged-in
 * user and that user's roles. initialize() must run before getSession(), which returns null until
 * then. login() fetches the user, then the roles, then marks the session logged and registers
 * per-entity views before calling back; checkKeepConnected() feeds stored preferences into
 * login(). Header menus read and change this state through the static accessor.
 */
package com.taldevia.applicationuiflutter.session;

import com.taldevia.applicationfrontend.domain.FrontendUserEntity;
import com.taldevia.applicationfrontend.domain.FrontendUserRoleEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationmetamodel.model.entity.ListType;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationui.data.AdminManager;
import com.taldevia.applicationui.data.DataManager;
import com.taldevia.applicationui.data.UserManager;
import com.taldevia.applicationui.data.rest.client.RestClient;
import com.taldevia.applicationui.session.IUISessionWrapper;
import com.taldevia.applicationui.session.UISession;
import com.taldevia.applicationui.stage.UIStage;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.navigation.parameter.FlutterViewParameters;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.applicationuiflutter.view.FlutterViewProvider;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.view.entity.action.create.CreateEntityForm;
import com.taldevia.applicationuiflutter.view.entity.action.existing.delete.DeleteEntityForm;
import com.taldevia.applicationuiflutter.view.entity.action.existing.display.DisplayEntityForm;
import com.taldevia.applicationuiflutter.view.entity.action.existing.edit.EditEntityForm;
import com.taldevia.applicationuiflutter.view.entity.action.list.grid.GridForm;
import com.taldevia.applicationuiflutter.view.entity.action.list.list.ListForm;
import com.taldevia.applicationuiflutter.view.fixed.dashboard.DashboardForm;
import com.taldevia.applicationuiflutter.view.fixed.home.unlogged.UnloggedHomeForm;
import com.taldevia.applicationuiflutter.view.fixed.legalnotice.LegalNoticeForm;
import com.taldevia.applicationuiflutter.view.fixed.user.account.UserAccountDisplayForm;
import com.taldevia.applicationuiflutter.view.fixed.user.account.UserAccountEditForm;
import com.taldevia.applicationuiflutter.view.fixed.user.login.UserLoginForm;
import com.taldevia.applicationuiflutter.view.fixed.user.password.modify.UserPasswordModifyForm;
import com.taldevia.applicationuiflutter.view.fixed.user.password.reset.UserPasswordResetForm;
import com.taldevia.applicationuiflutter.view.fixed.user.registration.UserRegistrationForm;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.util.json.JSONWrapper;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.VoidCallBack;
import com.taldevia.lang.rest.Promise;
import com.taldevia.util.collection.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * The wrapped UISession is built with this object as its wrapper, and this class answers the
 * wrapper queries: language, login state and identifier.
 */
public class FlutterSession implements IUISessionWrapper
{
    //
    // Static.
    // 
    private static FlutterSession session = null;
    
    //
    // Internal.
    //
    private final UISession internalSession;
    
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private IFlutterView nextView = null;
    
	//
	// URLs.
	//
    private String apiUrl = null;
    /**
     * Built in init() from apiUrl and handed to all three managers, so they share one client.
     */
    private RestClient apiClient = null;
    
    //
    // Managers.
    //
    private AdminManager adminManager = null;
    /**
     * Stays null until init() runs inside the stage's success callback, so the getter can return
     * null before that.
     */
    private UserManager userManager = null;
    private DataManager dataManager = null;
    
	//
	// User data.
	//
    private boolean logged = false;
    /**
     * Null while anonymous. login() sets it before the roles arrive, so for a while user is
     * non-null while logged is still false.
     */
    private FrontendUserEntity user = null;
    /**
     * Null before roles are fetched and again after logout; isAdmin() and isUser() treat null as
     * having no roles.
     */
    private List< FrontendUserRoleEntity > userRoles = null;
    
    /**
     * Private, so instances come only from initialize(). The UISession is created first, then
     * stage loading starts. Managers stay null until the stage success callback has run.
     */
    private FlutterSession() throws Exception
    {
        this.internalSession =  new UISession( this );
        
        loadStage();
    }
    
    /**
     * The success callback runs three steps in order: register the fixed views, initialize the
     * front-end model, then build the client and managers. init() needs the stage's API URL, and
     * initViewProvider() needs the stage navigator.
     */
    public void loadStage() throws Exception
    {
        FlutterStage.getStage();
        
        UIStage.staticInitialize( (VoidCallBack & Serializable) (() ->
        {
            try
            {
                initViewProvider();
                
                FrontEndModel.initialize();
                
                init();
            }
            catch ( Exception e ) 
            {
                // A failure here is printed and passed to UIStage.collectError rather than thrown,
                // and the remaining steps are skipped. For example, if initViewProvider() throws,
                // the managers stay null.
                System.out.println( e.getMessage() );
                UIStage.collectError( e );
            }
        }), (CallBack & Serializable) ( e ) ->
        {
            // Errors from stage initialization itself take the same print-and-collect path; the
            // argument is cast to Throwable first.
            System.out.println( ( (Throwable) e ).getMessage() );
            UIStage.collectError( (Throwable) e );
        });
    }

    /**
     * Registers the fixed screens under string keys. Each factory ignores the key and the
     * parameters and builds a new form on every call.
     */
    private final void initViewProvider() throws Exception
    {
        //
        // Init views.
        //
        FlutterViewProvider aViewProvider = FlutterStage.getStage().getNavigator().getViewProvider();
        aViewProvider.registerView( "view.dashboard", ( aKey, aViewParameters ) -> new DashboardForm() );
        aViewProvider.registerView( "view.legalnotice", ( aKey, aViewParameters ) -> new LegalNoticeForm() );
        aViewProvider.registerView( "view.home.unlogged", ( aKey, aViewParameters ) -> new UnloggedHomeForm() );
        aViewProvider.registerView( "view.user.login", ( aKey, aViewParameters ) -> new UserLoginForm() );
        aViewProvider.registerView( "view.user.account.edit", ( aKey, aViewParameters ) -> new UserAccountEditForm() );
        aViewProvider.registerView( "view.user.account.display", ( aKey, aViewParameters ) -> new UserAccountDisplayForm() );
        aViewProvider.registerView( "view.user.password.modify", ( aKey, aViewParameters ) -> new UserPasswordModifyForm() );
        aViewProvider.registerView( "view.user.password.reset", ( aKey, aViewParameters ) -> new UserPasswordResetForm() );
        aViewProvider.registerView( "view.user.registration", ( aKey, aViewParameters ) -> new UserRegistrationForm() );
    }
    
    /**
     * Reads the API URL from the stage, so it must run after the stage is available. Each manager
     * receives this session and the one shared client.
     */
    private final void init()
    {
        this.apiUrl = FlutterStage.getStage().getApplicationApiUrl();
        this.apiClient = new RestClient( this.apiUrl );
        this.adminManager = new AdminManager( this, this.apiClient );
        this.userManager = new UserManager( this, this.apiClient );
        this.dataManager = new DataManager( this, this.apiClient );
    }
    
    /**
     * Replaces the static instance on every call, so the state of an earlier session is dropped,
     * not merged.
     */
    public static void initialize() throws Exception
    {
        session = new FlutterSession();
    }
    
    public IFlutterView getNextView()
    {
        return this.nextView;
    }
    
    public void setNextView( IFlutterView aView )
    {
        this.nextView = aView;
    }
    
    @Override
    public UISession getInternalSession()
    {
        return this.internalSession;
    }
    
    public static FlutterSession getSession()
    {
        return session;
    }
    
    public AdminManager getAdminManager()
    {
        return this.adminManager;
    }
    
    public UserManager getUserManager()
    {
        return this.userManager;
    }
    
    public DataManager getDataManager()
    {
        return this.dataManager;
    }
    
    public FrontendUserEntity getUser()
    {
        return this.user;
    }
    
    /**
     * Returns the live list, not a copy. login() and refreshUser() replace the field with a new
     * list rather than changing the old one.
     */
    public List< ? extends FrontendUserRoleEntity > getUserRoles()
    {
        return this.userRoles;
    }

    /**
     * Returns true at the first role that reports admin. Null roles, for example while login is
     * pending or after logout, give false.
     */
    public boolean isAdmin() throws Exception
    {
        if ( this.userRoles != null )
        {
            for ( FrontendUserRoleEntity aRole : this.userRoles )
            {
                if ( aRole.isAdmin() )
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Same scan as isAdmin(), testing the user flag of each role.
     */
    public boolean isUser() throws Exception
    {
        if ( this.userRoles != null )
        {
            for ( FrontendUserRoleEntity aRole : this.userRoles )
            {
                if ( aRole.isUser() )
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
	@Override
	public String getLanguage()
	{
		// Always French, whatever the user or device.
		return LanguageCode.FR.name();
	}
	
	@Override
	public boolean isLogged()
	{
		return this.logged;
	}
	
	@Override
	public String getIdentifier() throws Exception
	{
		// Tests logged, not user. While login() has stored the user but roles are still pending,
		// this returns the unlogged marker.
		if ( isLogged() )
		{
			return this.user.getUserLogin().getValue();
		}
		
		return "unlogged";
	}
	
	/**
	 * If already logged in, calls ifOk at once. Otherwise it reads three preferences in a chain,
	 * each inside the previous callback: the keep-connected flag, the login, then the password. It
	 * then calls login() with them. ifNotOk runs when the flag is null or false, when the stored
	 * login is null, or after error when login fails.
	 */
	public void checkKeepConnected( VoidCallBack ifOk, VoidCallBack ifNotOk, CallBack< Object > error )
	{
		if ( !this.isLogged() )
		{
            FlutterStage.getStage().getBeanProvider().getPreferencesProvider().isUserKeepConnected( (CallBack & Serializable) (( aKeepConnectedValue ) ->
            {
                Boolean keepConnected = (Boolean) aKeepConnectedValue;
                
                // A missing preference counts as false.
                if ( ( keepConnected != null ) && keepConnected.booleanValue() )
                {
                    FlutterStage.getStage().getBeanProvider().getPreferencesProvider().getUserLogin( (CallBack & Serializable) (( aLoginValue  ) ->
                    {
                        Email aLogin = (Email) aLoginValue;
                        if ( aLogin != null )
                        {
                            FlutterStage.getStage().getBeanProvider().getPreferencesProvider().getUserPassword( (CallBack & Serializable) (( aPasswordValue  ) ->
                            {
                                // The password is not null-checked here; login() receives whatever
                                // is stored.
                                String aPassword = (String) aPasswordValue;
                                try
                                {
                                    // Failures reported asynchronously and exceptions thrown
                                    // synchronously both call error before ifNotOk, so the cause
                                    // is delivered first.
                                    login( aLogin, aPassword, (CallBack & Serializable) (( e ) ->
                                    {
                                        error.call( e );
                                        ifNotOk.call();
                                    }), (VoidCallBack & Serializable) (() -> ifOk.call()) );
                                }
                                catch ( Exception e )
                                {
                                    error.call( e );
                                    ifNotOk.call();
                                }
                            }));
                        }
                        else
                        {
                            ifNotOk.call();
                        }
                    }));
                }
                else
                {
                    ifNotOk.call();
                }
            }));
		}
		else
		{
			ifOk.call();
		}
	}
	
	/**
	 * Chains two requests: the roles request starts only inside the user promise's callback.
	 * logged is set and views are registered only after the roles arrive, and after runs last.
	 * onError goes to the user manager and is also called here when roles retrieval or view
	 * registration throws.
	 */
	public void login( Email aLogin, String aPassword, CallBack< Object > onError, VoidCallBack after  ) throws Exception 
	{
		Promise< FrontendUserEntity > aUserPromise = getUserManager().login( aLogin, aPassword, onError );
		
		aUserPromise.thenAccept( (CallBack & Serializable) (( aUserValue ) ->
		{
		    FrontendUserEntity aUser = (FrontendUserEntity) aUserValue;
		    // Stored before the roles are known, so isAnonymous() turns false before isLogged()
		    // turns true.
		    this.user = aUser;

		    try
		    {
		        Promise< FrontendUserRoleEntity[] > aUserRolesPromise = getUserManager().retrieveUserRoles();
		        aUserRolesPromise.thenAccept( (CallBack & Serializable) (( aUserRolesValue ) ->
		        {
		            FrontendUserRoleEntity[] aUserRoles = (FrontendUserRoleEntity[]) aUserRolesValue;
		            // A fresh list each time. A null array gives an empty list, so the user is
		            // logged in with no roles and isAdmin() returns false.
		            this.userRoles = new ArrayList<>();
		            if ( aUserRoles != null )
		            {    
		                for ( FrontendUserRoleEntity aRole : aUserRoles )
		                {
		                    this.userRoles.add( aRole );
		                }
		            }
		            // Set before registerDefaultViews(). If registration throws, the session stays
		            // logged, onError is called and after is not.
		            this.logged = true;
		             
		            try
		            {
		                registerDefaultViews();
		            
		                after.call();
		            }
		            catch ( Exception e )
		            {
		                e.printStackTrace();
		                onError.call( e );
		            }
		        }) );
		    }
		    catch ( Exception e )
		    {
		        e.printStackTrace();
		        onError.call( e );
		    }
		}));
	}
	

    /**
     * Registers, for each front-end model entity, display, edit, create and delete views keyed by
     * entity name. Root, indicator and colored-indicator entities also get list views. Visible
     * child-relation fields get field-bound views. This runs on every successful login, so the
     * same keys are registered again each time.
     */
    private void registerDefaultViews() throws Exception
	{
        FlutterViewProvider aViewProvider = FlutterStage.getStage().getNavigator().getViewProvider();
        
        Collection< FrontEndModelEntity > anEntities = FrontEndModel.getInstance().getEntities().values();
		// An empty or null entity collection registers nothing.
		if ( !CollectionUtil.isEmptyOrNull( anEntities ) )
		{
			for ( FrontEndModelEntity anEntity : anEntities )
			{
		        if ( anEntity.getEntity().isRoot() || anEntity.getEntity().isIndicator() || anEntity.getEntity().isColoredIndicator() ) 
		        {
                    ListType aDefaultListType = anEntity.getEntity().getProperties().getDisplayProperties().getListType();
                    // The entity's own display setting wins; otherwise the layout default applies.
                    ListType aListType = aDefaultListType != null ? aDefaultListType : LayoutUtil.getDefaultListType();
                    
                    // The list type is captured when the view is registered. LIST builds a
                    // ListForm; GRID or any other value builds a GridForm.
                    aViewProvider.registerView( EntityViewType.list( anEntity.getEntity().getName() ), ( aKey, aViewParameters ) ->
                    {
                        if ( aListType == ListType.LIST )
                        {
                            return new ListForm( (FlutterViewParameters) aViewParameters );
                        }
                        else if ( aListType == ListType.GRID )
                        {
                            return new GridForm( (FlutterViewParameters) aViewParameters );
                        }
                        
                        return new GridForm( (FlutterViewParameters) aViewParameters );
                    });
                    // Fixed list and grid keys are also registered, independent of the entity's
                    // default layout.
                    aViewProvider.registerView( EntityViewType.listList( anEntity.getEntity().getName() ), ( aKey, aViewParameters ) -> new ListForm( (FlutterViewParameters) aViewParameters ) );
                    aViewProvider.registerView( EntityViewType.listGrid( anEntity.getEntity().getName() ), ( aKey, aViewParameters ) -> new GridForm( (FlutterViewParameters) aViewParameters ) );
                }
		        
		        aViewProvider.registerView( EntityViewType.display( anEntity.getEntity().getName() ), ( aKey, aViewParameters ) -> new DisplayEntityForm( (FlutterViewParameters) aViewParameters ) );
                aViewProvider.registerView( EntityViewType.edit( anEntity.getEntity().getName() ), ( aKey, aViewParameters ) -> new EditEntityForm( (FlutterViewParameters) aViewParameters ) );
                aViewProvider.registerView( EntityViewType.create( anEntity.getEntity().getName() ), ( aKey, aViewParameters ) -> new CreateEntityForm( (FlutterViewParameters) aViewParameters ) );
                aViewProvider.registerView( EntityViewType.delete( anEntity.getEntity().getName() ), ( aKey, aViewParameters ) -> new DeleteEntityForm( (FlutterViewParameters) aViewParameters ) );
            
				// Only visible fields are examined for relations.
				List< String > aFieldNameList = FrontEndModel.getInstance().getModel().getVisibleFieldNames( anEntity.getEntity().getName() );
				if ( !CollectionUtil.isEmptyOrNull( aFieldNameList ) )
				{
					for ( String aFieldName : aFieldNameList )
					{
					    // The field is fetched again through the entity by name; the null check
					    // skips a name with no field.
					    FrontEndModelField aField = FrontEndModel.getInstance().getEntity( anEntity.getEntity().getName() ).getField( aFieldName );
					    if ( aField != null && ModelFieldChecker.isFieldRelation( aField.getField() ) )
					    {
					        // A multiple-child relation gets a create view bound to the field plus
					        // a child list. A single-child relation gets only the create view.
					        // Other relations get no view.
					        if ( ModelFieldChecker.isFieldChildMultiple( aField.getField() ) )
					        {
					            // Multiple.
					            aViewProvider.registerView( EntityViewType.createWithFieldName( anEntity.getEntity().getName(), aFieldName ), ( aKey, aViewParameters ) -> new CreateEntityForm( (FlutterViewParameters) aViewParameters ) );
					            aViewProvider.registerView( EntityViewType.childList( anEntity.getEntity().getName(), aFieldName ), ( aKey, aViewParameters ) -> new ListForm( (FlutterViewParameters) aViewParameters ) );
					        }
					        else if ( ModelFieldChecker.isFieldChildSingle( aField.getField() ) )
					        {
					            // Single.
					            aViewProvider.registerView( EntityViewType.createWithFieldName( anEntity.getEntity().getName(), aFieldName ), ( aKey, aViewParameters ) -> new CreateEntityForm( (FlutterViewParameters) aViewParameters ) );
					            
					        }
					    }
					}
				}
			}
		}
	}

	
    public void reloadModel() throws Exception
    {
        // Delegates to the admin manager; the header entry navigates to the root afterwards.
        this.getAdminManager().reloadModel();
    }
    
    public void reloadWorkflow() throws Exception
    {
        this.getAdminManager().reloadWorkflow();
    }
	

	/**
	 * Calls the user manager first; if that throws, the local state is left unchanged. Otherwise
	 * it clears logged, user and roles, so isAdmin(), isLogged() and isAnonymous() all reflect the
	 * logout.
	 */
	public void logout() throws Exception
	{
		this.getUserManager().logout();
		this.logged = false;
		this.user = null;
		this.userRoles = null;
	}


	public boolean isAnonymous() throws Exception
	{
		// Depends only on user, not on logged; see the window described for login().
		if ( this.user != null )
		{
			return false;
		}
		
		return true;
	}


	public void refreshUser() throws Exception
	{
	    // Starts both requests without waiting for either, and nothing here orders their
	    // callbacks. Each one replaces its field when its promise resolves. logged is left
	    // unchanged.
	    Promise< FrontendUserEntity > aUserPromise = getUserManager().retrieveUser();
	    aUserPromise.thenAccept( (CallBack & Serializable) (( aUserValue ) ->
        {
            FrontendUserEntity aUser = (FrontendUserEntity) aUserValue;
            this.user = aUser;
        }));
		
	    Promise< FrontendUserRoleEntity[] > aUserRolesPromise = getUserManager().retrieveUserRoles();
	    aUserRolesPromise.thenAccept( (CallBack & Serializable) (( aUserRolesValue ) ->
        {
            FrontendUserRoleEntity[] aUserRoles = (FrontendUserRoleEntity[]) aUserRolesValue;
            // Same rule as in login(): a null array becomes an empty role list.
            this.userRoles = new ArrayList<>();
            if ( aUserRoles != null )
            {
                for ( FrontendUserRoleEntity aRole : aUserRoles )
                {
                    this.userRoles.add( aRole );
                }
            }
        }));
	}


    public String processForReplacement( String aContent ) throws Exception
    {
        // Puts the user's string form straight into JSON text. A null user becomes JSON null. A
        // non-null user's toString must produce valid JSON, or the JSONObject constructor throws.
        final JSONObject aJSONSession = new JSONObject( "{\"session\":{\"user\":" + this.user + "}}" );
        
        // The JSON object is matched against the content by JSONWrapper.extractPattern, whose
        // result is returned as is.
        return JSONWrapper.extractPattern( aJSONSession, aContent );
    }
}
