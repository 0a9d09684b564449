/*
 * Maps Android layout resource ids to data binding objects, and converts between root-view tags,
 * layout ids and binding-variable ids for the androidx data binding library. getDataBinder turns
 * an R.layout id into a dense local number (1 to 185) through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * picks one of four internalGetViewDataBinding methods by splitting that number into blocks of 50,
 * and that method checks the root view's tag before constructing the matching BindingImpl.
 * getLayoutId and convertBrIdToString answer the reverse questions from two tables held in nested
 * classes, which are built on first use. Each of the 185 layouts has a constant, a lookup entry, a
 * switch case and a tag entry, and all four must agree.
 */
package tech.jalvilia.goodwork.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.jalvilia.goodwork.app.databinding.ActivityHomeBindingImpl;
import tech.jalvilia.goodwork.app.databinding.AttachFileDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ChangeTasksStatusDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ChecklistItemOptionsDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.CountiesDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.CreateChecklistDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.CreateTaskDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.CustomToastFailBindingImpl;
import tech.jalvilia.goodwork.app.databinding.CustomToastSuccessBindingImpl;
import tech.jalvilia.goodwork.app.databinding.DeleteOwnerAccountDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.DeleteUserAccountDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.DialogFormActionBindingImpl;
import tech.jalvilia.goodwork.app.databinding.DialogInvitationsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.DialogInviteTeammateBindingImpl;
import tech.jalvilia.goodwork.app.databinding.EdittextBindingImpl;
import tech.jalvilia.goodwork.app.databinding.EdittextDarkBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAddFormBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAddFormFieldsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAddFormNameBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAddFormSettingsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAddLocationBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAddRolesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAllAssigneesChecklistDetailsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAllAssigneesFormDetailsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAllAssigneesTasksDetailsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentAskToFillFormBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentBaseParentBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentBaseTasksDetailsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentChatCameraBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentChatDetailsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentChatListBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentChatsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentChecklistDetailsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentContactDetailsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentContactDetailsMainBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentContactDetailsRolesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentContactEditAccountRoleBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentCountriesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentCreateChecklistItemsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentCreateChecklistSettingsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentCreateOrganizationBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentCreateOrganizationStep1BindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentCreateOrganizationStep3BindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentCreateTeamsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentDocumentBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentEditChatBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentEditMembersChatBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentEditOrganizationBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentEditOrganizationSelectBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentEditTeamBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentEditTeamsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentFailedInvitationMembersBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentFilePreviewBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentFilePreviewItemBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentFormDetailsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentInvitationAlreadyAcceptedBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentInvitationBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentInviteMorePeopleBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentInvitePeopleBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentLibaryBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentLocationsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentManageTeamBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentMoreBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentMyOrganizationsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentMyProfileGoodworkBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentMyProfileInOrgBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentNeedUpgradeBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentNewChatBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentNewGroupChatBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentNewTeamBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentOrganiseRolesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentOtherTasksListBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentPeopleBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentPhotoBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentRolesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentSelectAccountBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentSelectBaseUrlBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentSettingsChatBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentSignInStep1BindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentSignInStep2BindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentSignUpStep1BindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentSplashScreenBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentTasksBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentTasksDetailsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentTasksListBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentTeamNameBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentTemplatesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentTransferOwnershipBindingImpl;
import tech.jalvilia.goodwork.app.databinding.FragmentVideoBindingImpl;
import tech.jalvilia.goodwork.app.databinding.HeaderChatDetailsNavigationDrawerBindingImpl;
import tech.jalvilia.goodwork.app.databinding.InfoDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemAccountBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemAddRolesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemAssignItemBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemAssigneeBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemAttachmentBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatActionMessageInputBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatActionMessageOutputBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatAdminMessageBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatContactBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatContactSelectedBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatDateBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatMemberBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatMessageBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatOutMessageBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatUnreadMessagesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatVoiceMessageBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChatVoiceMessageInputBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChecklistBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemChecklistItemCreateBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemContactInviteBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemContactOrganisationLocationBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemContactOrganisationRoleBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemCreateTeamContactInviteBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemCreateTeamSelectedContactInviteBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemFailedContactInviteBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemFilePreviewBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemFormBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemFormFieldBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemFormFieldSettingsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemGroupSelectBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemGroupSelectedBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemInvitationBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemInvitationMainBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemInviteBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemInvitedUserBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemMyCompletedTaskBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemMyOrganizationsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemMyTaskBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemOrganisationLocationBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemOrganisationUserBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemOrganiseRoleBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemOrganizationsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemOtherCompletedTaskBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemOtherTaskBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemPeopleBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemPhotoBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemSelectFormBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemSelectMultiOptionsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemSubSubTeamBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemSubteamTeamBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemTaskAttachmentBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemTeamBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemTeamSelectBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemTeamSelectedBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemTemplateBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemUserAvatarBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemUserSubSubTeamBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemUserSubteamTeamBindingImpl;
import tech.jalvilia.goodwork.app.databinding.ItemUserTeamBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsCheckboxBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsDateTimeBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsFilesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsMultiplyOptionsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsSelectUserBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsSingleOptionBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutAdvancedSettingsTextBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutAssignToBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutChatFileBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutChatImageBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutChatNavViewBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutChatReplyBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutInfoParticipantBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutOptionsSingleOptionBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewCheckboxBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewDateTimeBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewFilesBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewMultyOptionsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewRatingsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSelectUserBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSignatureBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewSingleOptionBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutPreviewTextBindingImpl;
import tech.jalvilia.goodwork.app.databinding.LayoutReplyBindingImpl;
import tech.jalvilia.goodwork.app.databinding.NewGroupChatBindingImpl;
import tech.jalvilia.goodwork.app.databinding.PhoneEdittextBindingImpl;
import tech.jalvilia.goodwork.app.databinding.RvItemCountryBindingImpl;
import tech.jalvilia.goodwork.app.databinding.SelectAssegneeDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.SelectFormDialogBindingImpl;
import tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBindingImpl;
import tech.jalvilia.goodwork.app.databinding.Selector2ItemsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.Selector3ItemsBindingImpl;
import tech.jalvilia.goodwork.app.databinding.SendFormDialogBindingImpl;

/**
 * Subclass of the library's DataBinderMapper. For layout ids outside its tables it returns null
 * rather than throwing, so a caller holding several mappers can go on to ask the others, such as
 * those returned by collectDependencies. It has no instance state: every table is static and is
 * filled once, so the methods only read shared data after initialisation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 185 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, so getDataBinder treats 0 as "not a layout of
   * this mapper". The routing in getDataBinder also depends on this density: number n is handled
   * by internalGetViewDataBinding((n - 1) / 50), so 1 through 50 belong to the first method, 51
   * through 100 to the second, and so on.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  /**
   * If a number in the middle is reassigned, every case whose number crosses a multiple of 50 must
   * move to the neighbouring internalGetViewDataBinding method. Otherwise getDataBinder routes the
   * number to a method whose switch lacks it, and that method returns null.
   */
  private static final int LAYOUT_ATTACHFILEDIALOG = 2;

  private static final int LAYOUT_CHANGETASKSSTATUSDIALOG = 3;

  private static final int LAYOUT_CHECKLISTITEMOPTIONSDIALOG = 4;

  private static final int LAYOUT_COUNTIESDIALOG = 5;

  private static final int LAYOUT_CREATECHECKLISTDIALOG = 6;

  private static final int LAYOUT_CREATETASKDIALOG = 7;

  /**
   * custom_toast_fail (8) and custom_toast_success (9) differ only in their last word, so their
   * tag literals must not be swapped. A view tagged "layout/custom_toast_success_0" that is passed
   * with the fail layout's id is rejected with IllegalArgumentException.
   */
  private static final int LAYOUT_CUSTOMTOASTFAIL = 8;

  private static final int LAYOUT_CUSTOMTOASTSUCCESS = 9;

  private static final int LAYOUT_DELETEOWNERACCOUNTDIALOG = 10;

  private static final int LAYOUT_DELETEUSERACCOUNTDIALOG = 11;

  private static final int LAYOUT_DIALOGFORMACTION = 12;

  private static final int LAYOUT_DIALOGINVITATIONS = 13;

  private static final int LAYOUT_DIALOGINVITETEAMMATE = 14;

  /**
   * Number 15 gives (15 - 1) / 50 = 0, so the edittext binding is built in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_EDITTEXT = 15;

  private static final int LAYOUT_EDITTEXTDARK = 16;

  private static final int LAYOUT_FRAGMENTADDFORM = 17;

  private static final int LAYOUT_FRAGMENTADDFORMFIELDS = 18;

  private static final int LAYOUT_FRAGMENTADDFORMNAME = 19;

  private static final int LAYOUT_FRAGMENTADDFORMSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTADDLOCATION = 21;

  private static final int LAYOUT_FRAGMENTADDROLES = 22;

  private static final int LAYOUT_FRAGMENTALLASSIGNEESCHECKLISTDETAILS = 23;

  private static final int LAYOUT_FRAGMENTALLASSIGNEESFORMDETAILS = 24;

  private static final int LAYOUT_FRAGMENTALLASSIGNEESTASKSDETAILS = 25;

  private static final int LAYOUT_FRAGMENTASKTOFILLFORM = 26;

  private static final int LAYOUT_FRAGMENTBASEPARENT = 27;

  private static final int LAYOUT_FRAGMENTBASETASKSDETAILS = 28;

  private static final int LAYOUT_FRAGMENTCHATCAMERA = 29;

  private static final int LAYOUT_FRAGMENTCHATDETAILS = 30;

  private static final int LAYOUT_FRAGMENTCHATLIST = 31;

  private static final int LAYOUT_FRAGMENTCHATS = 32;

  private static final int LAYOUT_FRAGMENTCHECKLISTDETAILS = 33;

  private static final int LAYOUT_FRAGMENTCONTACTDETAILS = 34;

  private static final int LAYOUT_FRAGMENTCONTACTDETAILSMAIN = 35;

  private static final int LAYOUT_FRAGMENTCONTACTDETAILSROLES = 36;

  private static final int LAYOUT_FRAGMENTCONTACTEDITACCOUNTROLE = 37;

  private static final int LAYOUT_FRAGMENTCOUNTRIES = 38;

  private static final int LAYOUT_FRAGMENTCREATECHECKLISTITEMS = 39;

  private static final int LAYOUT_FRAGMENTCREATECHECKLISTSETTINGS = 40;

  private static final int LAYOUT_FRAGMENTCREATEORGANIZATION = 41;

  private static final int LAYOUT_FRAGMENTCREATEORGANIZATIONSTEP1 = 42;

  private static final int LAYOUT_FRAGMENTCREATEORGANIZATIONSTEP3 = 43;

  private static final int LAYOUT_FRAGMENTCREATETEAMS = 44;

  private static final int LAYOUT_FRAGMENTDOCUMENT = 45;

  private static final int LAYOUT_FRAGMENTEDITCHAT = 46;

  private static final int LAYOUT_FRAGMENTEDITMEMBERSCHAT = 47;

  private static final int LAYOUT_FRAGMENTEDITORGANIZATION = 48;

  private static final int LAYOUT_FRAGMENTEDITORGANIZATIONSELECT = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 0, so the fragment_edit_team case
   * must stay in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTEDITTEAM = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. This sends fragment_edit_teams to
   * internalGetViewDataBinding1, although the similarly named fragment_edit_team, numbered 50,
   * sits in the first method.
   */
  private static final int LAYOUT_FRAGMENTEDITTEAMS = 51;

  private static final int LAYOUT_FRAGMENTFAILEDINVITATIONMEMBERS = 52;

  private static final int LAYOUT_FRAGMENTFILEPREVIEW = 53;

  private static final int LAYOUT_FRAGMENTFILEPREVIEWITEM = 54;

  private static final int LAYOUT_FRAGMENTFORMDETAILS = 55;

  private static final int LAYOUT_FRAGMENTINVITATION = 56;

  private static final int LAYOUT_FRAGMENTINVITATIONALREADYACCEPTED = 57;

  private static final int LAYOUT_FRAGMENTINVITEMOREPEOPLE = 58;

  private static final int LAYOUT_FRAGMENTINVITEPEOPLE = 59;

  private static final int LAYOUT_FRAGMENTLIBARY = 60;

  private static final int LAYOUT_FRAGMENTLOCATIONS = 61;

  private static final int LAYOUT_FRAGMENTMANAGETEAM = 62;

  private static final int LAYOUT_FRAGMENTMORE = 63;

  private static final int LAYOUT_FRAGMENTMYORGANIZATIONS = 64;

  private static final int LAYOUT_FRAGMENTMYPROFILEGOODWORK = 65;

  private static final int LAYOUT_FRAGMENTMYPROFILEINORG = 66;

  private static final int LAYOUT_FRAGMENTNEEDUPGRADE = 67;

  private static final int LAYOUT_FRAGMENTNEWCHAT = 68;

  /**
   * fragment_new_group_chat is 69, in the second block. The separate layout new_group_chat is 177
   * and lives in the fourth block, so the two share no case and no tag.
   */
  private static final int LAYOUT_FRAGMENTNEWGROUPCHAT = 69;

  private static final int LAYOUT_FRAGMENTNEWTEAM = 70;

  private static final int LAYOUT_FRAGMENTORGANISEROLES = 71;

  private static final int LAYOUT_FRAGMENTOTHERTASKSLIST = 72;

  private static final int LAYOUT_FRAGMENTPEOPLE = 73;

  private static final int LAYOUT_FRAGMENTPHOTO = 74;

  private static final int LAYOUT_FRAGMENTROLES = 75;

  private static final int LAYOUT_FRAGMENTSELECTACCOUNT = 76;

  private static final int LAYOUT_FRAGMENTSELECTBASEURL = 77;

  private static final int LAYOUT_FRAGMENTSETTINGSCHAT = 78;

  private static final int LAYOUT_FRAGMENTSIGNINSTEP1 = 79;

  private static final int LAYOUT_FRAGMENTSIGNINSTEP2 = 80;

  private static final int LAYOUT_FRAGMENTSIGNUPSTEP1 = 81;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 82;

  private static final int LAYOUT_FRAGMENTTASKS = 83;

  private static final int LAYOUT_FRAGMENTTASKSDETAILS = 84;

  private static final int LAYOUT_FRAGMENTTASKSLIST = 85;

  private static final int LAYOUT_FRAGMENTTEAMNAME = 86;

  private static final int LAYOUT_FRAGMENTTEMPLATES = 87;

  private static final int LAYOUT_FRAGMENTTRANSFEROWNERSHIP = 88;

  private static final int LAYOUT_FRAGMENTVIDEO = 89;

  private static final int LAYOUT_HEADERCHATDETAILSNAVIGATIONDRAWER = 90;

  private static final int LAYOUT_INFODIALOG = 91;

  private static final int LAYOUT_ITEMACCOUNT = 92;

  private static final int LAYOUT_ITEMADDROLES = 93;

  private static final int LAYOUT_ITEMASSIGNITEM = 94;

  private static final int LAYOUT_ITEMASSIGNEE = 95;

  private static final int LAYOUT_ITEMATTACHMENT = 96;

  private static final int LAYOUT_ITEMCHAT = 97;

  private static final int LAYOUT_ITEMCHATACTIONMESSAGEINPUT = 98;

  private static final int LAYOUT_ITEMCHATACTIONMESSAGEOUTPUT = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1. The next constant is the first one
   * routed to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMCHATADMINMESSAGE = 100;

  /**
   * 101 is the first number with (101 - 1) / 50 = 2, so item_chat_contact is handled by
   * internalGetViewDataBinding2, not by the method that holds item_chat (97).
   */
  private static final int LAYOUT_ITEMCHATCONTACT = 101;

  private static final int LAYOUT_ITEMCHATCONTACTSELECTED = 102;

  private static final int LAYOUT_ITEMCHATDATE = 103;

  private static final int LAYOUT_ITEMCHATMEMBER = 104;

  private static final int LAYOUT_ITEMCHATMESSAGE = 105;

  private static final int LAYOUT_ITEMCHATOUTMESSAGE = 106;

  private static final int LAYOUT_ITEMCHATUNREADMESSAGES = 107;

  private static final int LAYOUT_ITEMCHATVOICEMESSAGE = 108;

  private static final int LAYOUT_ITEMCHATVOICEMESSAGEINPUT = 109;

  private static final int LAYOUT_ITEMCHECKLIST = 110;

  private static final int LAYOUT_ITEMCHECKLISTITEMCREATE = 111;

  private static final int LAYOUT_ITEMCONTACTINVITE = 112;

  private static final int LAYOUT_ITEMCONTACTORGANISATIONLOCATION = 113;

  private static final int LAYOUT_ITEMCONTACTORGANISATIONROLE = 114;

  private static final int LAYOUT_ITEMCREATETEAMCONTACTINVITE = 115;

  private static final int LAYOUT_ITEMCREATETEAMSELECTEDCONTACTINVITE = 116;

  private static final int LAYOUT_ITEMFAILEDCONTACTINVITE = 117;

  private static final int LAYOUT_ITEMFILEPREVIEW = 118;

  private static final int LAYOUT_ITEMFORM = 119;

  private static final int LAYOUT_ITEMFORMFIELD = 120;

  private static final int LAYOUT_ITEMFORMFIELDSETTINGS = 121;

  private static final int LAYOUT_ITEMGROUPSELECT = 122;

  private static final int LAYOUT_ITEMGROUPSELECTED = 123;

  private static final int LAYOUT_ITEMINVITATION = 124;

  private static final int LAYOUT_ITEMINVITATIONMAIN = 125;

  private static final int LAYOUT_ITEMINVITE = 126;

  private static final int LAYOUT_ITEMINVITEDUSER = 127;

  private static final int LAYOUT_ITEMMYCOMPLETEDTASK = 128;

  private static final int LAYOUT_ITEMMYORGANIZATIONS = 129;

  private static final int LAYOUT_ITEMMYTASK = 130;

  private static final int LAYOUT_ITEMORGANISATIONLOCATION = 131;

  private static final int LAYOUT_ITEMORGANISATIONUSER = 132;

  private static final int LAYOUT_ITEMORGANISEROLE = 133;

  private static final int LAYOUT_ITEMORGANIZATIONS = 134;

  private static final int LAYOUT_ITEMOTHERCOMPLETEDTASK = 135;

  private static final int LAYOUT_ITEMOTHERTASK = 136;

  private static final int LAYOUT_ITEMPEOPLE = 137;

  private static final int LAYOUT_ITEMPHOTO = 138;

  private static final int LAYOUT_ITEMSELECTFORM = 139;

  private static final int LAYOUT_ITEMSELECTMULTIOPTIONS = 140;

  private static final int LAYOUT_ITEMSUBSUBTEAM = 141;

  private static final int LAYOUT_ITEMSUBTEAMTEAM = 142;

  private static final int LAYOUT_ITEMTASKATTACHMENT = 143;

  private static final int LAYOUT_ITEMTEAM = 144;

  private static final int LAYOUT_ITEMTEAMSELECT = 145;

  private static final int LAYOUT_ITEMTEAMSELECTED = 146;

  private static final int LAYOUT_ITEMTEMPLATE = 147;

  private static final int LAYOUT_ITEMUSERAVATAR = 148;

  private static final int LAYOUT_ITEMUSERSUBSUBTEAM = 149;

  /**
   * 150 is the last value for which (n - 1) / 50 equals 2. item_user_subteam_team is therefore the
   * final case of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMUSERSUBTEAMTEAM = 150;

  /**
   * 151 starts the fourth block, (151 - 1) / 50 = 3, which runs through 185. A new constant 186
   * would still land in internalGetViewDataBinding3, but 201 would need a fifth method and a case
   * 4 in getDataBinder's switch.
   */
  private static final int LAYOUT_ITEMUSERTEAM = 151;

  private static final int LAYOUT_LAYOUTADVANCEDSETTINGSCHECKBOX = 152;

  private static final int LAYOUT_LAYOUTADVANCEDSETTINGSDATETIME = 153;

  private static final int LAYOUT_LAYOUTADVANCEDSETTINGSFILES = 154;

  private static final int LAYOUT_LAYOUTADVANCEDSETTINGSMULTIPLYOPTIONS = 155;

  private static final int LAYOUT_LAYOUTADVANCEDSETTINGSSELECTUSER = 156;

  private static final int LAYOUT_LAYOUTADVANCEDSETTINGSSINGLEOPTION = 157;

  private static final int LAYOUT_LAYOUTADVANCEDSETTINGSTEXT = 158;

  private static final int LAYOUT_LAYOUTASSIGNTO = 159;

  private static final int LAYOUT_LAYOUTASSIGNTOBUTTON = 160;

  private static final int LAYOUT_LAYOUTCHATFILE = 161;

  private static final int LAYOUT_LAYOUTCHATIMAGE = 162;

  private static final int LAYOUT_LAYOUTCHATNAVVIEW = 163;

  private static final int LAYOUT_LAYOUTCHATREPLY = 164;

  private static final int LAYOUT_LAYOUTINFOPARTICIPANT = 165;

  private static final int LAYOUT_LAYOUTOPTIONSSINGLEOPTION = 166;

  private static final int LAYOUT_LAYOUTPREVIEWCHECKBOX = 167;

  private static final int LAYOUT_LAYOUTPREVIEWDATETIME = 168;

  private static final int LAYOUT_LAYOUTPREVIEWFILES = 169;

  private static final int LAYOUT_LAYOUTPREVIEWMULTYOPTIONS = 170;

  private static final int LAYOUT_LAYOUTPREVIEWRATINGS = 171;

  private static final int LAYOUT_LAYOUTPREVIEWSELECTUSER = 172;

  private static final int LAYOUT_LAYOUTPREVIEWSIGNATURE = 173;

  private static final int LAYOUT_LAYOUTPREVIEWSINGLEOPTION = 174;

  private static final int LAYOUT_LAYOUTPREVIEWTEXT = 175;

  private static final int LAYOUT_LAYOUTREPLY = 176;

  private static final int LAYOUT_NEWGROUPCHAT = 177;

  private static final int LAYOUT_PHONEEDITTEXT = 178;

  private static final int LAYOUT_RVITEMCOUNTRY = 179;

  private static final int LAYOUT_SELECTASSEGNEEDIALOG = 180;

  private static final int LAYOUT_SELECTFORMDIALOG = 181;

  private static final int LAYOUT_SELECTIMAGELAYOUT = 182;

  private static final int LAYOUT_SELECTOR2ITEMS = 183;

  private static final int LAYOUT_SELECTOR3ITEMS = 184;

  /**
   * 185 is the highest number and, because the numbering has no gaps, also the count of layouts.
   * It matches the initial capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_SENDFORMDIALOG = 185;

  /**
   * Translates an R.layout resource id, an arbitrary int, into the local 1..185 number used by the
   * switch statements. The static block below fills it when the class is initialised, so it is
   * complete before any instance method can read it. A capacity of 185 equals the number of puts,
   * so the fill needs no resize. A key that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(185);

  static {
    // activity_home becomes 1 here. For this id getDataBinder computes (1 - 1) / 50 = 0 and
    // dispatches to internalGetViewDataBinding0, whose first case builds ActivityHomeBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attach_file_dialog, LAYOUT_ATTACHFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_tasks_status_dialog, LAYOUT_CHANGETASKSSTATUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checklist_item_options_dialog, LAYOUT_CHECKLISTITEMOPTIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.counties_dialog, LAYOUT_COUNTIESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_checklist_dialog, LAYOUT_CREATECHECKLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_task_dialog, LAYOUT_CREATETASKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast_fail, LAYOUT_CUSTOMTOASTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast_success, LAYOUT_CUSTOMTOASTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_owner_account_dialog, LAYOUT_DELETEOWNERACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_user_account_dialog, LAYOUT_DELETEUSERACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_form_action, LAYOUT_DIALOGFORMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitations, LAYOUT_DIALOGINVITATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_teammate, LAYOUT_DIALOGINVITETEAMMATE);
    // edittext maps to 15, and (15 - 1) / 50 = 0, so a view passed with R.layout.edittext is
    // checked and bound in the first method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edittext, LAYOUT_EDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edittext_dark, LAYOUT_EDITTEXTDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_form, LAYOUT_FRAGMENTADDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_form_fields, LAYOUT_FRAGMENTADDFORMFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_form_name, LAYOUT_FRAGMENTADDFORMNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_form_settings, LAYOUT_FRAGMENTADDFORMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_location, LAYOUT_FRAGMENTADDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_roles, LAYOUT_FRAGMENTADDROLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_assignees_checklist_details, LAYOUT_FRAGMENTALLASSIGNEESCHECKLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_assignees_form_details, LAYOUT_FRAGMENTALLASSIGNEESFORMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_assignees_tasks_details, LAYOUT_FRAGMENTALLASSIGNEESTASKSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_to_fill_form, LAYOUT_FRAGMENTASKTOFILLFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_parent, LAYOUT_FRAGMENTBASEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_tasks_details, LAYOUT_FRAGMENTBASETASKSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_camera, LAYOUT_FRAGMENTCHATCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_details, LAYOUT_FRAGMENTCHATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chats, LAYOUT_FRAGMENTCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist_details, LAYOUT_FRAGMENTCHECKLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_details, LAYOUT_FRAGMENTCONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_details_main, LAYOUT_FRAGMENTCONTACTDETAILSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_details_roles, LAYOUT_FRAGMENTCONTACTDETAILSROLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_edit_account_role, LAYOUT_FRAGMENTCONTACTEDITACCOUNTROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_countries, LAYOUT_FRAGMENTCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_checklist_items, LAYOUT_FRAGMENTCREATECHECKLISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_checklist_settings, LAYOUT_FRAGMENTCREATECHECKLISTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_organization, LAYOUT_FRAGMENTCREATEORGANIZATION);
    // fragment_create_organization_step_1 maps to 42 and step_3 to 43. Both give (n - 1) / 50 = 0,
    // so both are served by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_organization_step_1, LAYOUT_FRAGMENTCREATEORGANIZATIONSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_organization_step_3, LAYOUT_FRAGMENTCREATEORGANIZATIONSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_teams, LAYOUT_FRAGMENTCREATETEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_chat, LAYOUT_FRAGMENTEDITCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_members_chat, LAYOUT_FRAGMENTEDITMEMBERSCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_organization, LAYOUT_FRAGMENTEDITORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_organization_select, LAYOUT_FRAGMENTEDITORGANIZATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_team, LAYOUT_FRAGMENTEDITTEAM);
    // The first block ends and the second begins here. fragment_edit_team above gets 50 and is
    // routed to method 0; fragment_edit_teams gets 51 and is routed to method 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_teams, LAYOUT_FRAGMENTEDITTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_failed_invitation_members, LAYOUT_FRAGMENTFAILEDINVITATIONMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_preview, LAYOUT_FRAGMENTFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_preview_item, LAYOUT_FRAGMENTFILEPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_details, LAYOUT_FRAGMENTFORMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitation, LAYOUT_FRAGMENTINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitation_already_accepted, LAYOUT_FRAGMENTINVITATIONALREADYACCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_more_people, LAYOUT_FRAGMENTINVITEMOREPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_people, LAYOUT_FRAGMENTINVITEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_libary, LAYOUT_FRAGMENTLIBARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locations, LAYOUT_FRAGMENTLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_team, LAYOUT_FRAGMENTMANAGETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_organizations, LAYOUT_FRAGMENTMYORGANIZATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile_goodwork, LAYOUT_FRAGMENTMYPROFILEGOODWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile_in_org, LAYOUT_FRAGMENTMYPROFILEINORG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_need_upgrade, LAYOUT_FRAGMENTNEEDUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_chat, LAYOUT_FRAGMENTNEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_group_chat, LAYOUT_FRAGMENTNEWGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_team, LAYOUT_FRAGMENTNEWTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organise_roles, LAYOUT_FRAGMENTORGANISEROLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_tasks_list, LAYOUT_FRAGMENTOTHERTASKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_people, LAYOUT_FRAGMENTPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roles, LAYOUT_FRAGMENTROLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_account, LAYOUT_FRAGMENTSELECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_base_url, LAYOUT_FRAGMENTSELECTBASEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_chat, LAYOUT_FRAGMENTSETTINGSCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_step_1, LAYOUT_FRAGMENTSIGNINSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_step_2, LAYOUT_FRAGMENTSIGNINSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_step_1, LAYOUT_FRAGMENTSIGNUPSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks, LAYOUT_FRAGMENTTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_details, LAYOUT_FRAGMENTTASKSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_list, LAYOUT_FRAGMENTTASKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_name, LAYOUT_FRAGMENTTEAMNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_templates, LAYOUT_FRAGMENTTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_ownership, LAYOUT_FRAGMENTTRANSFEROWNERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_chat_details_navigation_drawer, LAYOUT_HEADERCHATDETAILSNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dialog, LAYOUT_INFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_roles, LAYOUT_ITEMADDROLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assign_item, LAYOUT_ITEMASSIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assignee, LAYOUT_ITEMASSIGNEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_action_message_input, LAYOUT_ITEMCHATACTIONMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_action_message_output, LAYOUT_ITEMCHATACTIONMESSAGEOUTPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_admin_message, LAYOUT_ITEMCHATADMINMESSAGE);
    // Boundary between the second and third blocks: item_chat_admin_message is 100, giving 99 / 50
    // = 1, while item_chat_contact is 101, giving 100 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_contact, LAYOUT_ITEMCHATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_contact_selected, LAYOUT_ITEMCHATCONTACTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_date, LAYOUT_ITEMCHATDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_member, LAYOUT_ITEMCHATMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message, LAYOUT_ITEMCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_out_message, LAYOUT_ITEMCHATOUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_unread_messages, LAYOUT_ITEMCHATUNREADMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_voice_message, LAYOUT_ITEMCHATVOICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_voice_message_input, LAYOUT_ITEMCHATVOICEMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist, LAYOUT_ITEMCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist_item_create, LAYOUT_ITEMCHECKLISTITEMCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_invite, LAYOUT_ITEMCONTACTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_organisation_location, LAYOUT_ITEMCONTACTORGANISATIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_organisation_role, LAYOUT_ITEMCONTACTORGANISATIONROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_team_contact_invite, LAYOUT_ITEMCREATETEAMCONTACTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_team_selected_contact_invite, LAYOUT_ITEMCREATETEAMSELECTEDCONTACTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_failed_contact_invite, LAYOUT_ITEMFAILEDCONTACTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_preview, LAYOUT_ITEMFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form, LAYOUT_ITEMFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field, LAYOUT_ITEMFORMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form_field_settings, LAYOUT_ITEMFORMFIELDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_select, LAYOUT_ITEMGROUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_selected, LAYOUT_ITEMGROUPSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invitation, LAYOUT_ITEMINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invitation_main, LAYOUT_ITEMINVITATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite, LAYOUT_ITEMINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invited_user, LAYOUT_ITEMINVITEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_completed_task, LAYOUT_ITEMMYCOMPLETEDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_organizations, LAYOUT_ITEMMYORGANIZATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_task, LAYOUT_ITEMMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organisation_location, LAYOUT_ITEMORGANISATIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organisation_user, LAYOUT_ITEMORGANISATIONUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organise_role, LAYOUT_ITEMORGANISEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organizations, LAYOUT_ITEMORGANIZATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_completed_task, LAYOUT_ITEMOTHERCOMPLETEDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_task, LAYOUT_ITEMOTHERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_people, LAYOUT_ITEMPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_form, LAYOUT_ITEMSELECTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_multi_options, LAYOUT_ITEMSELECTMULTIOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_sub_team, LAYOUT_ITEMSUBSUBTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subteam_team, LAYOUT_ITEMSUBTEAMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_attachment, LAYOUT_ITEMTASKATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team, LAYOUT_ITEMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_select, LAYOUT_ITEMTEAMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_selected, LAYOUT_ITEMTEAMSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_avatar, LAYOUT_ITEMUSERAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_sub_sub_team, LAYOUT_ITEMUSERSUBSUBTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_subteam_team, LAYOUT_ITEMUSERSUBTEAMTEAM);
    // item_user_subteam_team is 150 (149 / 50 = 2) and item_user_team is 151 (150 / 50 = 3), so
    // these two adjacent entries are built by different methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_team, LAYOUT_ITEMUSERTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advanced_settings_checkbox, LAYOUT_LAYOUTADVANCEDSETTINGSCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advanced_settings_date_time, LAYOUT_LAYOUTADVANCEDSETTINGSDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advanced_settings_files, LAYOUT_LAYOUTADVANCEDSETTINGSFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advanced_settings_multiply_options, LAYOUT_LAYOUTADVANCEDSETTINGSMULTIPLYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advanced_settings_select_user, LAYOUT_LAYOUTADVANCEDSETTINGSSELECTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advanced_settings_single_option, LAYOUT_LAYOUTADVANCEDSETTINGSSINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advanced_settings_text, LAYOUT_LAYOUTADVANCEDSETTINGSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_assign_to, LAYOUT_LAYOUTASSIGNTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_assign_to_button, LAYOUT_LAYOUTASSIGNTOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_file, LAYOUT_LAYOUTCHATFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_image, LAYOUT_LAYOUTCHATIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_nav_view, LAYOUT_LAYOUTCHATNAVVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_reply, LAYOUT_LAYOUTCHATREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_participant, LAYOUT_LAYOUTINFOPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_options_single_option, LAYOUT_LAYOUTOPTIONSSINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_checkbox, LAYOUT_LAYOUTPREVIEWCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_date_time, LAYOUT_LAYOUTPREVIEWDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_files, LAYOUT_LAYOUTPREVIEWFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_multy_options, LAYOUT_LAYOUTPREVIEWMULTYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_ratings, LAYOUT_LAYOUTPREVIEWRATINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_select_user, LAYOUT_LAYOUTPREVIEWSELECTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_signature, LAYOUT_LAYOUTPREVIEWSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_single_option, LAYOUT_LAYOUTPREVIEWSINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_text, LAYOUT_LAYOUTPREVIEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply, LAYOUT_LAYOUTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_group_chat, LAYOUT_NEWGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_edittext, LAYOUT_PHONEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_country, LAYOUT_RVITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_assegnee_dialog, LAYOUT_SELECTASSEGNEEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_form_dialog, LAYOUT_SELECTFORMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_image_layout, LAYOUT_SELECTIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selector_2_items, LAYOUT_SELECTOR2ITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selector_3_items, LAYOUT_SELECTOR3ITEMS);
    // Last entry: send_form_dialog maps to 185. (185 - 1) / 50 = 3, integer division dropping the
    // fraction of 3.68, so it is the final case of internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_form_dialog, LAYOUT_SENDFORMDIALOG);
  }

  /**
   * Builds the binding for local numbers 1 through 50, the block getDataBinder selects when (n -
   * 1) / 50 is 0. Each case accepts the view only if its tag is exactly the expected
   * "layout/<name>_0" string, and then constructs the matching BindingImpl from the given
   * component and view. Otherwise the case throws IllegalArgumentException naming the layout and
   * the tag it got. A number outside 1..50 matches no case and falls through to return null.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // Every case body ends in a return or a throw, so control never falls from one case into the
      // next, even though no break statements are written.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // The literal is the receiver of equals, so a null tag yields false and reaches the
          // throw instead of causing a NullPointerException. getDataBinder already rejects null
          // tags, so on that path this test only catches a tag that names a different layout.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // Reached when the tag differs from the expected string, for example
          // "layout/item_chat_0" arriving with the id of activity_home. The received tag is
          // concatenated into the message so the mismatch can be read from the exception.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // attach_file_dialog is 2: (2 - 1) / 50 = 0 routes it here. The same tag string is the key
        // under which InnerLayoutIdLookup maps back to R.layout.attach_file_dialog.
        case  LAYOUT_ATTACHFILEDIALOG: {
          if ("layout/attach_file_dialog_0".equals(tag)) {
            return new AttachFileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attach_file_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGETASKSSTATUSDIALOG: {
          if ("layout/change_tasks_status_dialog_0".equals(tag)) {
            return new ChangeTasksStatusDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_tasks_status_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKLISTITEMOPTIONSDIALOG: {
          if ("layout/checklist_item_options_dialog_0".equals(tag)) {
            return new ChecklistItemOptionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checklist_item_options_dialog is invalid. Received: " + tag);
        }
        // counties_dialog is 5. The tag check uses the resource name exactly as declared, so the
        // literal must be changed together with the layout file name, the R.layout field and the
        // InnerLayoutIdLookup key.
        case  LAYOUT_COUNTIESDIALOG: {
          if ("layout/counties_dialog_0".equals(tag)) {
            return new CountiesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for counties_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATECHECKLISTDIALOG: {
          if ("layout/create_checklist_dialog_0".equals(tag)) {
            return new CreateChecklistDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_checklist_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATETASKDIALOG: {
          if ("layout/create_task_dialog_0".equals(tag)) {
            return new CreateTaskDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_task_dialog is invalid. Received: " + tag);
        }
        // custom_toast_fail is 8. Its tag and its neighbour's differ only in "fail" versus
        // "success", so each case accepts only its own layout's root.
        case  LAYOUT_CUSTOMTOASTFAIL: {
          if ("layout/custom_toast_fail_0".equals(tag)) {
            return new CustomToastFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toast_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOASTSUCCESS: {
          if ("layout/custom_toast_success_0".equals(tag)) {
            return new CustomToastSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toast_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEOWNERACCOUNTDIALOG: {
          if ("layout/delete_owner_account_dialog_0".equals(tag)) {
            return new DeleteOwnerAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_owner_account_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEUSERACCOUNTDIALOG: {
          if ("layout/delete_user_account_dialog_0".equals(tag)) {
            return new DeleteUserAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_user_account_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORMACTION: {
          if ("layout/dialog_form_action_0".equals(tag)) {
            return new DialogFormActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_form_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITATIONS: {
          if ("layout/dialog_invitations_0".equals(tag)) {
            return new DialogInvitationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invitations is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITETEAMMATE: {
          if ("layout/dialog_invite_teammate_0".equals(tag)) {
            return new DialogInviteTeammateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_teammate is invalid. Received: " + tag);
        }
        // edittext (15) and edittext_dark (16) are separate layouts with separate binding classes.
        // A view tagged "layout/edittext_dark_0" passed with R.layout.edittext throws here instead
        // of being bound as the light variant.
        case  LAYOUT_EDITTEXT: {
          if ("layout/edittext_0".equals(tag)) {
            return new EdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITTEXTDARK: {
          if ("layout/edittext_dark_0".equals(tag)) {
            return new EdittextDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edittext_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDFORM: {
          if ("layout/fragment_add_form_0".equals(tag)) {
            return new FragmentAddFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDFORMFIELDS: {
          if ("layout/fragment_add_form_fields_0".equals(tag)) {
            return new FragmentAddFormFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_form_fields is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDFORMNAME: {
          if ("layout/fragment_add_form_name_0".equals(tag)) {
            return new FragmentAddFormNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_form_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDFORMSETTINGS: {
          if ("layout/fragment_add_form_settings_0".equals(tag)) {
            return new FragmentAddFormSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_form_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDLOCATION: {
          if ("layout/fragment_add_location_0".equals(tag)) {
            return new FragmentAddLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDROLES: {
          if ("layout/fragment_add_roles_0".equals(tag)) {
            return new FragmentAddRolesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_roles is invalid. Received: " + tag);
        }
        // fragment_all_assignees_checklist_details is 23. The three all_assignees layouts (23, 24,
        // 25) each need their own tag, so a root tagged for the form variant fails this
        // comparison.
        case  LAYOUT_FRAGMENTALLASSIGNEESCHECKLISTDETAILS: {
          if ("layout/fragment_all_assignees_checklist_details_0".equals(tag)) {
            return new FragmentAllAssigneesChecklistDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_assignees_checklist_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLASSIGNEESFORMDETAILS: {
          if ("layout/fragment_all_assignees_form_details_0".equals(tag)) {
            return new FragmentAllAssigneesFormDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_assignees_form_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLASSIGNEESTASKSDETAILS: {
          if ("layout/fragment_all_assignees_tasks_details_0".equals(tag)) {
            return new FragmentAllAssigneesTasksDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_assignees_tasks_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASKTOFILLFORM: {
          if ("layout/fragment_ask_to_fill_form_0".equals(tag)) {
            return new FragmentAskToFillFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask_to_fill_form is invalid. Received: " + tag);
        }
        // fragment_base_parent is 27, routed by (27 - 1) / 50 = 0. A successful match returns a
        // new FragmentBaseParentBindingImpl built on the caller's view and component.
        case  LAYOUT_FRAGMENTBASEPARENT: {
          if ("layout/fragment_base_parent_0".equals(tag)) {
            return new FragmentBaseParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASETASKSDETAILS: {
          if ("layout/fragment_base_tasks_details_0".equals(tag)) {
            return new FragmentBaseTasksDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_tasks_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCAMERA: {
          if ("layout/fragment_chat_camera_0".equals(tag)) {
            return new FragmentChatCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATDETAILS: {
          if ("layout/fragment_chat_details_0".equals(tag)) {
            return new FragmentChatDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_details is invalid. Received: " + tag);
        }
        // fragment_chat_list (31) and fragment_chats (32) differ in their tags after
        // "fragment_chat", so the equals test keeps them apart.
        case  LAYOUT_FRAGMENTCHATLIST: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new FragmentChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATS: {
          if ("layout/fragment_chats_0".equals(tag)) {
            return new FragmentChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKLISTDETAILS: {
          if ("layout/fragment_checklist_details_0".equals(tag)) {
            return new FragmentChecklistDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checklist_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTDETAILS: {
          if ("layout/fragment_contact_details_0".equals(tag)) {
            return new FragmentContactDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTDETAILSMAIN: {
          if ("layout/fragment_contact_details_main_0".equals(tag)) {
            return new FragmentContactDetailsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_details_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTDETAILSROLES: {
          if ("layout/fragment_contact_details_roles_0".equals(tag)) {
            return new FragmentContactDetailsRolesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_details_roles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTEDITACCOUNTROLE: {
          if ("layout/fragment_contact_edit_account_role_0".equals(tag)) {
            return new FragmentContactEditAccountRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_edit_account_role is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRIES: {
          if ("layout/fragment_countries_0".equals(tag)) {
            return new FragmentCountriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECHECKLISTITEMS: {
          if ("layout/fragment_create_checklist_items_0".equals(tag)) {
            return new FragmentCreateChecklistItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_checklist_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECHECKLISTSETTINGS: {
          if ("layout/fragment_create_checklist_settings_0".equals(tag)) {
            return new FragmentCreateChecklistSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_checklist_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEORGANIZATION: {
          if ("layout/fragment_create_organization_0".equals(tag)) {
            return new FragmentCreateOrganizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_organization is invalid. Received: " + tag);
        }
        // fragment_create_organization_step_1 is 42. The digit in the name is part of the literal,
        // so the expected tag is "layout/fragment_create_organization_step_1_0".
        case  LAYOUT_FRAGMENTCREATEORGANIZATIONSTEP1: {
          if ("layout/fragment_create_organization_step_1_0".equals(tag)) {
            return new FragmentCreateOrganizationStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_organization_step_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEORGANIZATIONSTEP3: {
          if ("layout/fragment_create_organization_step_3_0".equals(tag)) {
            return new FragmentCreateOrganizationStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_organization_step_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATETEAMS: {
          if ("layout/fragment_create_teams_0".equals(tag)) {
            return new FragmentCreateTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_teams is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENT: {
          if ("layout/fragment_document_0".equals(tag)) {
            return new FragmentDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCHAT: {
          if ("layout/fragment_edit_chat_0".equals(tag)) {
            return new FragmentEditChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_chat is invalid. Received: " + tag);
        }
        // fragment_edit_members_chat is 47, three below the end of this block. Inserting four
        // layouts before it in the numbering would push it past 50 and require moving its case to
        // internalGetViewDataBinding1.
        case  LAYOUT_FRAGMENTEDITMEMBERSCHAT: {
          if ("layout/fragment_edit_members_chat_0".equals(tag)) {
            return new FragmentEditMembersChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_members_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORGANIZATION: {
          if ("layout/fragment_edit_organization_0".equals(tag)) {
            return new FragmentEditOrganizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITORGANIZATIONSELECT: {
          if ("layout/fragment_edit_organization_select_0".equals(tag)) {
            return new FragmentEditOrganizationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_organization_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTEAM: {
          if ("layout/fragment_edit_team_0".equals(tag)) {
            return new FragmentEditTeamBindingImpl(component, view);
          }
          // fragment_edit_team is 50, the last number this method serves, because (50 - 1) / 50 =
          // 0 while 51 already yields 1.
          throw new IllegalArgumentException("The tag for fragment_edit_team is invalid. Received: " + tag);
        }
      }
    // Reached only when localizedLayoutId is not one of the 50 cases above. getDataBinder calls
    // this method only for numbers greater than 0 with (n - 1) / 50 equal to 0, that is 1 to 50,
    // and each of those has a case.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 through 100, the block chosen when (n - 1) / 50 is 1.
   * Each case follows the same rule as the first block: construct the BindingImpl on an exact tag
   * match, otherwise throw IllegalArgumentException with the received tag. Any number without a
   * case here returns null.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
          // 51 is the smallest number routed here: (51 - 1) / 50 = 1. fragment_edit_teams is thus
          // separated from fragment_edit_team, which is 50 and handled by the first method.
          case  LAYOUT_FRAGMENTEDITTEAMS: {
            if ("layout/fragment_edit_teams_0".equals(tag)) {
              return new FragmentEditTeamsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_teams is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAILEDINVITATIONMEMBERS: {
            if ("layout/fragment_failed_invitation_members_0".equals(tag)) {
              return new FragmentFailedInvitationMembersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_failed_invitation_members is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFILEPREVIEW: {
            if ("layout/fragment_file_preview_0".equals(tag)) {
              return new FragmentFilePreviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_file_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFILEPREVIEWITEM: {
            if ("layout/fragment_file_preview_item_0".equals(tag)) {
              return new FragmentFilePreviewItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_file_preview_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFORMDETAILS: {
            if ("layout/fragment_form_details_0".equals(tag)) {
              return new FragmentFormDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_form_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINVITATION: {
            if ("layout/fragment_invitation_0".equals(tag)) {
              return new FragmentInvitationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invitation is invalid. Received: " + tag);
          }
          // fragment_invitation_already_accepted is 57. Its tag begins with the same characters as
          // fragment_invitation's (56), but equals compares whole strings, so neither is accepted
          // for the other.
          case  LAYOUT_FRAGMENTINVITATIONALREADYACCEPTED: {
            if ("layout/fragment_invitation_already_accepted_0".equals(tag)) {
              return new FragmentInvitationAlreadyAcceptedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invitation_already_accepted is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINVITEMOREPEOPLE: {
            if ("layout/fragment_invite_more_people_0".equals(tag)) {
              return new FragmentInviteMorePeopleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invite_more_people is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINVITEPEOPLE: {
            if ("layout/fragment_invite_people_0".equals(tag)) {
              return new FragmentInvitePeopleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invite_people is invalid. Received: " + tag);
          }
          // fragment_libary is 60, and (60 - 1) / 50 = 1. The literal must use the same spelling
          // as the resource name, "fragment_libary", for the comparison to succeed.
          case  LAYOUT_FRAGMENTLIBARY: {
            if ("layout/fragment_libary_0".equals(tag)) {
              return new FragmentLibaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_libary is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOCATIONS: {
            if ("layout/fragment_locations_0".equals(tag)) {
              return new FragmentLocationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMANAGETEAM: {
            if ("layout/fragment_manage_team_0".equals(tag)) {
              return new FragmentManageTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_manage_team is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMORE: {
            if ("layout/fragment_more_0".equals(tag)) {
              return new FragmentMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYORGANIZATIONS: {
            if ("layout/fragment_my_organizations_0".equals(tag)) {
              return new FragmentMyOrganizationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_organizations is invalid. Received: " + tag);
          }
          // fragment_my_profile_goodwork is 65 and fragment_my_profile_in_org is 66. Both reach
          // this method and build different binding classes.
          case  LAYOUT_FRAGMENTMYPROFILEGOODWORK: {
            if ("layout/fragment_my_profile_goodwork_0".equals(tag)) {
              return new FragmentMyProfileGoodworkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_profile_goodwork is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYPROFILEINORG: {
            if ("layout/fragment_my_profile_in_org_0".equals(tag)) {
              return new FragmentMyProfileInOrgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_profile_in_org is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEEDUPGRADE: {
            if ("layout/fragment_need_upgrade_0".equals(tag)) {
              return new FragmentNeedUpgradeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_need_upgrade is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWCHAT: {
            if ("layout/fragment_new_chat_0".equals(tag)) {
              return new FragmentNewChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_chat is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWGROUPCHAT: {
            if ("layout/fragment_new_group_chat_0".equals(tag)) {
              return new FragmentNewGroupChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_group_chat is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWTEAM: {
            if ("layout/fragment_new_team_0".equals(tag)) {
              return new FragmentNewTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_team is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTORGANISEROLES: {
            if ("layout/fragment_organise_roles_0".equals(tag)) {
              return new FragmentOrganiseRolesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_organise_roles is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTOTHERTASKSLIST: {
            if ("layout/fragment_other_tasks_list_0".equals(tag)) {
              return new FragmentOtherTasksListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_other_tasks_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPEOPLE: {
            if ("layout/fragment_people_0".equals(tag)) {
              return new FragmentPeopleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_people is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHOTO: {
            if ("layout/fragment_photo_0".equals(tag)) {
              return new FragmentPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTROLES: {
            if ("layout/fragment_roles_0".equals(tag)) {
              return new FragmentRolesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_roles is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSELECTACCOUNT: {
            if ("layout/fragment_select_account_0".equals(tag)) {
              return new FragmentSelectAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_account is invalid. Received: " + tag);
          }
          // fragment_select_base_url is 77, routed by 76 / 50 = 1. A match builds
          // FragmentSelectBaseUrlBindingImpl from the passed component and view.
          case  LAYOUT_FRAGMENTSELECTBASEURL: {
            if ("layout/fragment_select_base_url_0".equals(tag)) {
              return new FragmentSelectBaseUrlBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_base_url is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTINGSCHAT: {
            if ("layout/fragment_settings_chat_0".equals(tag)) {
              return new FragmentSettingsChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings_chat is invalid. Received: " + tag);
          }
          // fragment_sign_in_step_1 is 79, step_2 is 80 and fragment_sign_up_step_1 is 81. All
          // three sit in this block, and the step digit is part of each expected tag.
          case  LAYOUT_FRAGMENTSIGNINSTEP1: {
            if ("layout/fragment_sign_in_step_1_0".equals(tag)) {
              return new FragmentSignInStep1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sign_in_step_1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSIGNINSTEP2: {
            if ("layout/fragment_sign_in_step_2_0".equals(tag)) {
              return new FragmentSignInStep2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sign_in_step_2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSIGNUPSTEP1: {
            if ("layout/fragment_sign_up_step_1_0".equals(tag)) {
              return new FragmentSignUpStep1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sign_up_step_1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSPLASHSCREEN: {
            if ("layout/fragment_splash_screen_0".equals(tag)) {
              return new FragmentSplashScreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTASKS: {
            if ("layout/fragment_tasks_0".equals(tag)) {
              return new FragmentTasksBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTASKSDETAILS: {
            if ("layout/fragment_tasks_details_0".equals(tag)) {
              return new FragmentTasksDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tasks_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTASKSLIST: {
            if ("layout/fragment_tasks_list_0".equals(tag)) {
              return new FragmentTasksListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tasks_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTEAMNAME: {
            if ("layout/fragment_team_name_0".equals(tag)) {
              return new FragmentTeamNameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_team_name is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTEMPLATES: {
            if ("layout/fragment_templates_0".equals(tag)) {
              return new FragmentTemplatesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_templates is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRANSFEROWNERSHIP: {
            if ("layout/fragment_transfer_ownership_0".equals(tag)) {
              return new FragmentTransferOwnershipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_transfer_ownership is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIDEO: {
            if ("layout/fragment_video_0".equals(tag)) {
              return new FragmentVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
          }
          // header_chat_details_navigation_drawer is 90. It is matched like any other layout: only
          // the root view's tag is compared, not its class.
          case  LAYOUT_HEADERCHATDETAILSNAVIGATIONDRAWER: {
            if ("layout/header_chat_details_navigation_drawer_0".equals(tag)) {
              return new HeaderChatDetailsNavigationDrawerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_chat_details_navigation_drawer is invalid. Received: " + tag);
          }
          // info_dialog is 91. The tag "layout/info_dialog_0" is also the key InnerLayoutIdLookup
          // uses, so getLayoutId on that tag returns R.layout.info_dialog.
          case  LAYOUT_INFODIALOG: {
            if ("layout/info_dialog_0".equals(tag)) {
              return new InfoDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for info_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACCOUNT: {
            if ("layout/item_account_0".equals(tag)) {
              return new ItemAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMADDROLES: {
            if ("layout/item_add_roles_0".equals(tag)) {
              return new ItemAddRolesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_roles is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMASSIGNITEM: {
            if ("layout/item_assign_item_0".equals(tag)) {
              return new ItemAssignItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_assign_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMASSIGNEE: {
            if ("layout/item_assignee_0".equals(tag)) {
              return new ItemAssigneeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_assignee is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMATTACHMENT: {
            if ("layout/item_attachment_0".equals(tag)) {
              return new ItemAttachmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
          }
          // item_chat is 97, in the second block, while item_chat_contact is 101 and falls in the
          // third. The item_chat layouts are therefore split across internalGetViewDataBinding1
          // and internalGetViewDataBinding2.
          case  LAYOUT_ITEMCHAT: {
            if ("layout/item_chat_0".equals(tag)) {
              return new ItemChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHATACTIONMESSAGEINPUT: {
            if ("layout/item_chat_action_message_input_0".equals(tag)) {
              return new ItemChatActionMessageInputBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_action_message_input is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHATACTIONMESSAGEOUTPUT: {
            if ("layout/item_chat_action_message_output_0".equals(tag)) {
              return new ItemChatActionMessageOutputBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_action_message_output is invalid. Received: " + tag);
          }
          // item_chat_admin_message is 100, the last number for which (n - 1) / 50 equals 1.
          case  LAYOUT_ITEMCHATADMINMESSAGE: {
            if ("layout/item_chat_admin_message_0".equals(tag)) {
              return new ItemChatAdminMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_admin_message is invalid. Received: " + tag);
          }
        }
    // Reached only for a number without a case in this block. getDataBinder sends only 51 to 100
    // here, and each of those has a case above.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 through 150, the block chosen when (n - 1) / 50 is 2. As
   * in the other blocks, an exact tag match returns a new BindingImpl and any other tag throws
   * IllegalArgumentException. An unlisted number falls through to return null.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
          // 101 is the first number here: (101 - 1) / 50 = 2. item_chat_contact starts the block,
          // with item_chat_contact_selected (102) right after it.
          case  LAYOUT_ITEMCHATCONTACT: {
            if ("layout/item_chat_contact_0".equals(tag)) {
              return new ItemChatContactBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_contact is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHATCONTACTSELECTED: {
            if ("layout/item_chat_contact_selected_0".equals(tag)) {
              return new ItemChatContactSelectedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_contact_selected is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHATDATE: {
            if ("layout/item_chat_date_0".equals(tag)) {
              return new ItemChatDateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_date is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHATMEMBER: {
            if ("layout/item_chat_member_0".equals(tag)) {
              return new ItemChatMemberBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_member is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHATMESSAGE: {
            if ("layout/item_chat_message_0".equals(tag)) {
              return new ItemChatMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_message is invalid. Received: " + tag);
          }
          // item_chat_out_message is 106 and item_chat_message is 105. Both are bound here, each
          // only from a root carrying its own tag.
          case  LAYOUT_ITEMCHATOUTMESSAGE: {
            if ("layout/item_chat_out_message_0".equals(tag)) {
              return new ItemChatOutMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_out_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHATUNREADMESSAGES: {
            if ("layout/item_chat_unread_messages_0".equals(tag)) {
              return new ItemChatUnreadMessagesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_unread_messages is invalid. Received: " + tag);
          }
          // item_chat_voice_message (108) and item_chat_voice_message_input (109) produce
          // different binding classes. The "_input" suffix is part of the tag, so neither root is
          // accepted for the other.
          case  LAYOUT_ITEMCHATVOICEMESSAGE: {
            if ("layout/item_chat_voice_message_0".equals(tag)) {
              return new ItemChatVoiceMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_voice_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHATVOICEMESSAGEINPUT: {
            if ("layout/item_chat_voice_message_input_0".equals(tag)) {
              return new ItemChatVoiceMessageInputBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chat_voice_message_input is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHECKLIST: {
            if ("layout/item_checklist_0".equals(tag)) {
              return new ItemChecklistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHECKLISTITEMCREATE: {
            if ("layout/item_checklist_item_create_0".equals(tag)) {
              return new ItemChecklistItemCreateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_item_create is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTINVITE: {
            if ("layout/item_contact_invite_0".equals(tag)) {
              return new ItemContactInviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contact_invite is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTORGANISATIONLOCATION: {
            if ("layout/item_contact_organisation_location_0".equals(tag)) {
              return new ItemContactOrganisationLocationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contact_organisation_location is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTORGANISATIONROLE: {
            if ("layout/item_contact_organisation_role_0".equals(tag)) {
              return new ItemContactOrganisationRoleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contact_organisation_role is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCREATETEAMCONTACTINVITE: {
            if ("layout/item_create_team_contact_invite_0".equals(tag)) {
              return new ItemCreateTeamContactInviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_create_team_contact_invite is invalid. Received: " + tag);
          }
          // item_create_team_selected_contact_invite is 116, next to
          // item_create_team_contact_invite at 115. The word "selected" inside the tag is what
          // tells them apart.
          case  LAYOUT_ITEMCREATETEAMSELECTEDCONTACTINVITE: {
            if ("layout/item_create_team_selected_contact_invite_0".equals(tag)) {
              return new ItemCreateTeamSelectedContactInviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_create_team_selected_contact_invite is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFAILEDCONTACTINVITE: {
            if ("layout/item_failed_contact_invite_0".equals(tag)) {
              return new ItemFailedContactInviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_failed_contact_invite is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFILEPREVIEW: {
            if ("layout/item_file_preview_0".equals(tag)) {
              return new ItemFilePreviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_file_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM: {
            if ("layout/item_form_0".equals(tag)) {
              return new ItemFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_form is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORMFIELD: {
            if ("layout/item_form_field_0".equals(tag)) {
              return new ItemFormFieldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_form_field is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORMFIELDSETTINGS: {
            if ("layout/item_form_field_settings_0".equals(tag)) {
              return new ItemFormFieldSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_form_field_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPSELECT: {
            if ("layout/item_group_select_0".equals(tag)) {
              return new ItemGroupSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_group_select is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGROUPSELECTED: {
            if ("layout/item_group_selected_0".equals(tag)) {
              return new ItemGroupSelectedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_group_selected is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINVITATION: {
            if ("layout/item_invitation_0".equals(tag)) {
              return new ItemInvitationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_invitation is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINVITATIONMAIN: {
            if ("layout/item_invitation_main_0".equals(tag)) {
              return new ItemInvitationMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_invitation_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINVITE: {
            if ("layout/item_invite_0".equals(tag)) {
              return new ItemInviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_invite is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINVITEDUSER: {
            if ("layout/item_invited_user_0".equals(tag)) {
              return new ItemInvitedUserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_invited_user is invalid. Received: " + tag);
          }
          // item_my_completed_task is 128 and item_my_task is 130. item_my_organizations at 129
          // sits between them because the numbering follows the order of the layout names.
          case  LAYOUT_ITEMMYCOMPLETEDTASK: {
            if ("layout/item_my_completed_task_0".equals(tag)) {
              return new ItemMyCompletedTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_completed_task is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYORGANIZATIONS: {
            if ("layout/item_my_organizations_0".equals(tag)) {
              return new ItemMyOrganizationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_organizations is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYTASK: {
            if ("layout/item_my_task_0".equals(tag)) {
              return new ItemMyTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_task is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORGANISATIONLOCATION: {
            if ("layout/item_organisation_location_0".equals(tag)) {
              return new ItemOrganisationLocationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_organisation_location is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORGANISATIONUSER: {
            if ("layout/item_organisation_user_0".equals(tag)) {
              return new ItemOrganisationUserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_organisation_user is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORGANISEROLE: {
            if ("layout/item_organise_role_0".equals(tag)) {
              return new ItemOrganiseRoleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_organise_role is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORGANIZATIONS: {
            if ("layout/item_organizations_0".equals(tag)) {
              return new ItemOrganizationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_organizations is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMOTHERCOMPLETEDTASK: {
            if ("layout/item_other_completed_task_0".equals(tag)) {
              return new ItemOtherCompletedTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_other_completed_task is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMOTHERTASK: {
            if ("layout/item_other_task_0".equals(tag)) {
              return new ItemOtherTaskBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_other_task is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPEOPLE: {
            if ("layout/item_people_0".equals(tag)) {
              return new ItemPeopleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_people is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPHOTO: {
            if ("layout/item_photo_0".equals(tag)) {
              return new ItemPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSELECTFORM: {
            if ("layout/item_select_form_0".equals(tag)) {
              return new ItemSelectFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_select_form is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSELECTMULTIOPTIONS: {
            if ("layout/item_select_multi_options_0".equals(tag)) {
              return new ItemSelectMultiOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_select_multi_options is invalid. Received: " + tag);
          }
          // item_sub_sub_team is 141 and item_subteam_team is 142. The two tags differ in
          // underscores and wording, so each literal must match its resource name character for
          // character.
          case  LAYOUT_ITEMSUBSUBTEAM: {
            if ("layout/item_sub_sub_team_0".equals(tag)) {
              return new ItemSubSubTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_sub_sub_team is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSUBTEAMTEAM: {
            if ("layout/item_subteam_team_0".equals(tag)) {
              return new ItemSubteamTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_subteam_team is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTASKATTACHMENT: {
            if ("layout/item_task_attachment_0".equals(tag)) {
              return new ItemTaskAttachmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_task_attachment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTEAM: {
            if ("layout/item_team_0".equals(tag)) {
              return new ItemTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_team is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTEAMSELECT: {
            if ("layout/item_team_select_0".equals(tag)) {
              return new ItemTeamSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_team_select is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTEAMSELECTED: {
            if ("layout/item_team_selected_0".equals(tag)) {
              return new ItemTeamSelectedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_team_selected is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTEMPLATE: {
            if ("layout/item_template_0".equals(tag)) {
              return new ItemTemplateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
          }
          // item_user_avatar is 148, routed by (148 - 1) / 50 = 2. A match returns
          // ItemUserAvatarBindingImpl.
          case  LAYOUT_ITEMUSERAVATAR: {
            if ("layout/item_user_avatar_0".equals(tag)) {
              return new ItemUserAvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_user_avatar is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMUSERSUBSUBTEAM: {
            if ("layout/item_user_sub_sub_team_0".equals(tag)) {
              return new ItemUserSubSubTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_user_sub_sub_team is invalid. Received: " + tag);
          }
          // item_user_subteam_team is 150, the last number this method serves; item_user_team at
          // 151 is handled by internalGetViewDataBinding3.
          case  LAYOUT_ITEMUSERSUBTEAMTEAM: {
            if ("layout/item_user_subteam_team_0".equals(tag)) {
              return new ItemUserSubteamTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_user_subteam_team is invalid. Received: " + tag);
          }
        }
    // Reached only for a number without a case in this block. getDataBinder routes only 101 to 150
    // here, and each of those has a case.
    return null;
  }

  /**
   * Builds bindings for local numbers 151 through 185, the block chosen when (n - 1) / 50 is 3.
   * This block could take numbers up to 200 before another method and routing case are needed.
   * Behaviour per case matches the other blocks: construct on an exact tag match, otherwise throw
   * IllegalArgumentException, and return null for any unlisted number.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
          // 151 is the first number here: (151 - 1) / 50 = 3. item_user_team is separated from
          // item_user_subteam_team, which is 150.
          case  LAYOUT_ITEMUSERTEAM: {
            if ("layout/item_user_team_0".equals(tag)) {
              return new ItemUserTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_user_team is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADVANCEDSETTINGSCHECKBOX: {
            if ("layout/layout_advanced_settings_checkbox_0".equals(tag)) {
              return new LayoutAdvancedSettingsCheckboxBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_advanced_settings_checkbox is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADVANCEDSETTINGSDATETIME: {
            if ("layout/layout_advanced_settings_date_time_0".equals(tag)) {
              return new LayoutAdvancedSettingsDateTimeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_advanced_settings_date_time is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADVANCEDSETTINGSFILES: {
            if ("layout/layout_advanced_settings_files_0".equals(tag)) {
              return new LayoutAdvancedSettingsFilesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_advanced_settings_files is invalid. Received: " + tag);
          }
          // layout_advanced_settings_multiply_options is 155. The tag literal repeats the resource
          // name as declared, so renaming the layout means changing this string and the
          // InnerLayoutIdLookup key together.
          case  LAYOUT_LAYOUTADVANCEDSETTINGSMULTIPLYOPTIONS: {
            if ("layout/layout_advanced_settings_multiply_options_0".equals(tag)) {
              return new LayoutAdvancedSettingsMultiplyOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_advanced_settings_multiply_options is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADVANCEDSETTINGSSELECTUSER: {
            if ("layout/layout_advanced_settings_select_user_0".equals(tag)) {
              return new LayoutAdvancedSettingsSelectUserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_advanced_settings_select_user is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADVANCEDSETTINGSSINGLEOPTION: {
            if ("layout/layout_advanced_settings_single_option_0".equals(tag)) {
              return new LayoutAdvancedSettingsSingleOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_advanced_settings_single_option is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTADVANCEDSETTINGSTEXT: {
            if ("layout/layout_advanced_settings_text_0".equals(tag)) {
              return new LayoutAdvancedSettingsTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_advanced_settings_text is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTASSIGNTO: {
            if ("layout/layout_assign_to_0".equals(tag)) {
              return new LayoutAssignToBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_assign_to is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTASSIGNTOBUTTON: {
            if ("layout/layout_assign_to_button_0".equals(tag)) {
              return new LayoutAssignToButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_assign_to_button is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCHATFILE: {
            if ("layout/layout_chat_file_0".equals(tag)) {
              return new LayoutChatFileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_chat_file is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCHATIMAGE: {
            if ("layout/layout_chat_image_0".equals(tag)) {
              return new LayoutChatImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_chat_image is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCHATNAVVIEW: {
            if ("layout/layout_chat_nav_view_0".equals(tag)) {
              return new LayoutChatNavViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_chat_nav_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCHATREPLY: {
            if ("layout/layout_chat_reply_0".equals(tag)) {
              return new LayoutChatReplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_chat_reply is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINFOPARTICIPANT: {
            if ("layout/layout_info_participant_0".equals(tag)) {
              return new LayoutInfoParticipantBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_info_participant is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTOPTIONSSINGLEOPTION: {
            if ("layout/layout_options_single_option_0".equals(tag)) {
              return new LayoutOptionsSingleOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_options_single_option is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPREVIEWCHECKBOX: {
            if ("layout/layout_preview_checkbox_0".equals(tag)) {
              return new LayoutPreviewCheckboxBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_preview_checkbox is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPREVIEWDATETIME: {
            if ("layout/layout_preview_date_time_0".equals(tag)) {
              return new LayoutPreviewDateTimeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_preview_date_time is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPREVIEWFILES: {
            if ("layout/layout_preview_files_0".equals(tag)) {
              return new LayoutPreviewFilesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_preview_files is invalid. Received: " + tag);
          }
          // layout_preview_multy_options is 170. Its tag must read
          // "layout/layout_preview_multy_options_0" exactly, which differs from the
          // advanced-settings counterpart at 155.
          case  LAYOUT_LAYOUTPREVIEWMULTYOPTIONS: {
            if ("layout/layout_preview_multy_options_0".equals(tag)) {
              return new LayoutPreviewMultyOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_preview_multy_options is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPREVIEWRATINGS: {
            if ("layout/layout_preview_ratings_0".equals(tag)) {
              return new LayoutPreviewRatingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_preview_ratings is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPREVIEWSELECTUSER: {
            if ("layout/layout_preview_select_user_0".equals(tag)) {
              return new LayoutPreviewSelectUserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_preview_select_user is invalid. Received: " + tag);
          }
          // layout_preview_signature is 173. This mapper builds only
          // LayoutPreviewSignatureBindingImpl; layouts of the signaturepad package are resolved by
          // that package's own mapper, listed in collectDependencies.
          case  LAYOUT_LAYOUTPREVIEWSIGNATURE: {
            if ("layout/layout_preview_signature_0".equals(tag)) {
              return new LayoutPreviewSignatureBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_preview_signature is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPREVIEWSINGLEOPTION: {
            if ("layout/layout_preview_single_option_0".equals(tag)) {
              return new LayoutPreviewSingleOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_preview_single_option is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPREVIEWTEXT: {
            if ("layout/layout_preview_text_0".equals(tag)) {
              return new LayoutPreviewTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_preview_text is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTREPLY: {
            if ("layout/layout_reply_0".equals(tag)) {
              return new LayoutReplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_reply is invalid. Received: " + tag);
          }
          // new_group_chat is 177. It is a separate layout from fragment_new_group_chat (69),
          // which the second method handles, so the two tags are never interchangeable.
          case  LAYOUT_NEWGROUPCHAT: {
            if ("layout/new_group_chat_0".equals(tag)) {
              return new NewGroupChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for new_group_chat is invalid. Received: " + tag);
          }
          case  LAYOUT_PHONEEDITTEXT: {
            if ("layout/phone_edittext_0".equals(tag)) {
              return new PhoneEdittextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_edittext is invalid. Received: " + tag);
          }
          case  LAYOUT_RVITEMCOUNTRY: {
            if ("layout/rv_item_country_0".equals(tag)) {
              return new RvItemCountryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rv_item_country is invalid. Received: " + tag);
          }
          // select_assegnee_dialog is 180. The expected tag uses the resource name exactly as
          // declared.
          case  LAYOUT_SELECTASSEGNEEDIALOG: {
            if ("layout/select_assegnee_dialog_0".equals(tag)) {
              return new SelectAssegneeDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_assegnee_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTFORMDIALOG: {
            if ("layout/select_form_dialog_0".equals(tag)) {
              return new SelectFormDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_form_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTIMAGELAYOUT: {
            if ("layout/select_image_layout_0".equals(tag)) {
              return new SelectImageLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_image_layout is invalid. Received: " + tag);
          }
          // selector_2_items is 183 and selector_3_items is 184. The digit is the only difference
          // between their tags, and each builds its own binding class.
          case  LAYOUT_SELECTOR2ITEMS: {
            if ("layout/selector_2_items_0".equals(tag)) {
              return new Selector2ItemsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for selector_2_items is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTOR3ITEMS: {
            if ("layout/selector_3_items_0".equals(tag)) {
              return new Selector3ItemsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for selector_3_items is invalid. Received: " + tag);
          }
          // send_form_dialog is 185, the last layout. (185 - 1) / 50 = 3 keeps it in this method.
          case  LAYOUT_SENDFORMDIALOG: {
            if ("layout/send_form_dialog_0".equals(tag)) {
              return new SendFormDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for send_form_dialog is invalid. Received: " + tag);
          }
        }
    // Reached only for a number without a case here. getDataBinder routes only 151 to 185 to this
    // method, and each of those has a case.
    return null;
  }

  /**
   * Entry point for a layout with one root view. A known layout whose tag matches gets a new
   * binding. A layout id not in this mapper's table gets null. A known layout whose root has no
   * tag raises RuntimeException. A known layout whose tag names something else raises
   * IllegalArgumentException from the block method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 when layoutId is not a key, for example a layout belonging to one of the
    // dependency mappers. The next test filters that case out.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is at least 1, so a value greater than 0 means exactly "found in
    // INTERNAL_LAYOUT_ID_LOOKUP".
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the block method, so every case compares against the
      // same object.
      final Object tag = view.getTag();
      // Only known layouts reach this check, so an untagged view of an unrelated layout returns
      // null instead of throwing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first layout_id starts from 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: localizedLayoutId 37 gives 36 / 50 = 0, 100 gives 99 / 50 = 1, 101 gives 2,
      // and 185 gives 184 / 50 = 3. Only indices 0 to 3 arise from the current table. The switch
      // has no default, so any other index skips to the final return null.
      switch (methodIndex) {
        // Numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 185.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id this mapper does not know, and for a methodIndex with no case in the
    // switch above.
    return null;
  }

  /**
   * Form that receives several root views. It validates in the same order as the single-view form:
   * input, then layout id, then the first view's tag. It never constructs a binding, so every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before views[0] is touched; with an empty array,
    // that access would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // SparseIntArray.get gives 0 for an unknown layout, so ids from other modules return null
    // here, and the tag test below applies only to this mapper's layouts.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is inspected. The other elements of the array are never read, and
    // their tags can be null without effect.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A known layout with a tagged first view also gets null, because no case in this class builds
    // a binding from several views.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id; for example, "layout/item_team_0"
   * gives R.layout.item_team. A null tag or a tag not in the table gives 0, matching the
   * 0-means-absent convention used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means InnerLayoutIdLookup is not initialised by a call that
    // cannot match anything.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the 185-entry
    // map is built on the first non-null call and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name; for example, 8 gives "vm" and 0 gives "_all". Ids
   * outside 0..8 are not keys of the SparseArray, so get returns null and the method returns null
   * rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first touch of InnerBrLookup.sKeys triggers that class's static initialiser, in the
    // same way getLayoutId does for the tag table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers whose layouts and variables live outside this module. Each call builds a
   * fresh list holding new mapper instances, so a caller may keep or change the returned list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper supplied by the signaturepad package, which is imported under its own package name.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table of binding variables. As a nested static class it is
   * initialised only when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl
   * itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys are dense from 0 to 8, nine entries, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is "_all", the data binding library's entry for a change to every property. The ids
      // that follow are variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "appSession");
      sKeys.put(3, "contact");
      sKeys.put(4, "organization");
      sKeys.put(5, "phoneCountry");
      sKeys.put(6, "task");
      sKeys.put(7, "user");
      // "vm" is 8, the largest id, so convertBrIdToString(9) returns null.
      sKeys.put(8, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId; like InnerBrLookup, it is built on
   * first use. Its keys must match, character for character, the strings compared in the
   * internalGetViewDataBinding methods. Otherwise a tag accepted by getDataBinder could not be
   * mapped back to its layout by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 185 up to a 256-slot table. With the 0.75 load factor
     * that table resizes only after 192 entries, so filling in the 185 entries causes no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(185);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the format the switch cases check.
      // This entry gives R.layout.activity_home, which INTERNAL_LAYOUT_ID_LOOKUP turns back into
      // local number 1.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/attach_file_dialog_0", R.layout.attach_file_dialog);
      sKeys.put("layout/change_tasks_status_dialog_0", R.layout.change_tasks_status_dialog);
      sKeys.put("layout/checklist_item_options_dialog_0", R.layout.checklist_item_options_dialog);
      sKeys.put("layout/counties_dialog_0", R.layout.counties_dialog);
      sKeys.put("layout/create_checklist_dialog_0", R.layout.create_checklist_dialog);
      sKeys.put("layout/create_task_dialog_0", R.layout.create_task_dialog);
      sKeys.put("layout/custom_toast_fail_0", R.layout.custom_toast_fail);
      sKeys.put("layout/custom_toast_success_0", R.layout.custom_toast_success);
      sKeys.put("layout/delete_owner_account_dialog_0", R.layout.delete_owner_account_dialog);
      sKeys.put("layout/delete_user_account_dialog_0", R.layout.delete_user_account_dialog);
      sKeys.put("layout/dialog_form_action_0", R.layout.dialog_form_action);
      sKeys.put("layout/dialog_invitations_0", R.layout.dialog_invitations);
      sKeys.put("layout/dialog_invite_teammate_0", R.layout.dialog_invite_teammate);
      sKeys.put("layout/edittext_0", R.layout.edittext);
      sKeys.put("layout/edittext_dark_0", R.layout.edittext_dark);
      sKeys.put("layout/fragment_add_form_0", R.layout.fragment_add_form);
      sKeys.put("layout/fragment_add_form_fields_0", R.layout.fragment_add_form_fields);
      sKeys.put("layout/fragment_add_form_name_0", R.layout.fragment_add_form_name);
      sKeys.put("layout/fragment_add_form_settings_0", R.layout.fragment_add_form_settings);
      sKeys.put("layout/fragment_add_location_0", R.layout.fragment_add_location);
      sKeys.put("layout/fragment_add_roles_0", R.layout.fragment_add_roles);
      sKeys.put("layout/fragment_all_assignees_checklist_details_0", R.layout.fragment_all_assignees_checklist_details);
      sKeys.put("layout/fragment_all_assignees_form_details_0", R.layout.fragment_all_assignees_form_details);
      sKeys.put("layout/fragment_all_assignees_tasks_details_0", R.layout.fragment_all_assignees_tasks_details);
      sKeys.put("layout/fragment_ask_to_fill_form_0", R.layout.fragment_ask_to_fill_form);
      sKeys.put("layout/fragment_base_parent_0", R.layout.fragment_base_parent);
      sKeys.put("layout/fragment_base_tasks_details_0", R.layout.fragment_base_tasks_details);
      sKeys.put("layout/fragment_chat_camera_0", R.layout.fragment_chat_camera);
      sKeys.put("layout/fragment_chat_details_0", R.layout.fragment_chat_details);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_chats_0", R.layout.fragment_chats);
      sKeys.put("layout/fragment_checklist_details_0", R.layout.fragment_checklist_details);
      sKeys.put("layout/fragment_contact_details_0", R.layout.fragment_contact_details);
      sKeys.put("layout/fragment_contact_details_main_0", R.layout.fragment_contact_details_main);
      sKeys.put("layout/fragment_contact_details_roles_0", R.layout.fragment_contact_details_roles);
      sKeys.put("layout/fragment_contact_edit_account_role_0", R.layout.fragment_contact_edit_account_role);
      sKeys.put("layout/fragment_countries_0", R.layout.fragment_countries);
      sKeys.put("layout/fragment_create_checklist_items_0", R.layout.fragment_create_checklist_items);
      sKeys.put("layout/fragment_create_checklist_settings_0", R.layout.fragment_create_checklist_settings);
      sKeys.put("layout/fragment_create_organization_0", R.layout.fragment_create_organization);
      sKeys.put("layout/fragment_create_organization_step_1_0", R.layout.fragment_create_organization_step_1);
      sKeys.put("layout/fragment_create_organization_step_3_0", R.layout.fragment_create_organization_step_3);
      sKeys.put("layout/fragment_create_teams_0", R.layout.fragment_create_teams);
      sKeys.put("layout/fragment_document_0", R.layout.fragment_document);
      sKeys.put("layout/fragment_edit_chat_0", R.layout.fragment_edit_chat);
      sKeys.put("layout/fragment_edit_members_chat_0", R.layout.fragment_edit_members_chat);
      sKeys.put("layout/fragment_edit_organization_0", R.layout.fragment_edit_organization);
      sKeys.put("layout/fragment_edit_organization_select_0", R.layout.fragment_edit_organization_select);
      sKeys.put("layout/fragment_edit_team_0", R.layout.fragment_edit_team);
      // Tag for fragment_edit_teams: this entry yields the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 51, the first number served by
      // internalGetViewDataBinding1.
      sKeys.put("layout/fragment_edit_teams_0", R.layout.fragment_edit_teams);
      sKeys.put("layout/fragment_failed_invitation_members_0", R.layout.fragment_failed_invitation_members);
      sKeys.put("layout/fragment_file_preview_0", R.layout.fragment_file_preview);
      sKeys.put("layout/fragment_file_preview_item_0", R.layout.fragment_file_preview_item);
      sKeys.put("layout/fragment_form_details_0", R.layout.fragment_form_details);
      sKeys.put("layout/fragment_invitation_0", R.layout.fragment_invitation);
      sKeys.put("layout/fragment_invitation_already_accepted_0", R.layout.fragment_invitation_already_accepted);
      sKeys.put("layout/fragment_invite_more_people_0", R.layout.fragment_invite_more_people);
      sKeys.put("layout/fragment_invite_people_0", R.layout.fragment_invite_people);
      sKeys.put("layout/fragment_libary_0", R.layout.fragment_libary);
      sKeys.put("layout/fragment_locations_0", R.layout.fragment_locations);
      sKeys.put("layout/fragment_manage_team_0", R.layout.fragment_manage_team);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_organizations_0", R.layout.fragment_my_organizations);
      sKeys.put("layout/fragment_my_profile_goodwork_0", R.layout.fragment_my_profile_goodwork);
      sKeys.put("layout/fragment_my_profile_in_org_0", R.layout.fragment_my_profile_in_org);
      sKeys.put("layout/fragment_need_upgrade_0", R.layout.fragment_need_upgrade);
      sKeys.put("layout/fragment_new_chat_0", R.layout.fragment_new_chat);
      sKeys.put("layout/fragment_new_group_chat_0", R.layout.fragment_new_group_chat);
      sKeys.put("layout/fragment_new_team_0", R.layout.fragment_new_team);
      sKeys.put("layout/fragment_organise_roles_0", R.layout.fragment_organise_roles);
      sKeys.put("layout/fragment_other_tasks_list_0", R.layout.fragment_other_tasks_list);
      sKeys.put("layout/fragment_people_0", R.layout.fragment_people);
      sKeys.put("layout/fragment_photo_0", R.layout.fragment_photo);
      sKeys.put("layout/fragment_roles_0", R.layout.fragment_roles);
      sKeys.put("layout/fragment_select_account_0", R.layout.fragment_select_account);
      sKeys.put("layout/fragment_select_base_url_0", R.layout.fragment_select_base_url);
      sKeys.put("layout/fragment_settings_chat_0", R.layout.fragment_settings_chat);
      sKeys.put("layout/fragment_sign_in_step_1_0", R.layout.fragment_sign_in_step_1);
      sKeys.put("layout/fragment_sign_in_step_2_0", R.layout.fragment_sign_in_step_2);
      sKeys.put("layout/fragment_sign_up_step_1_0", R.layout.fragment_sign_up_step_1);
      sKeys.put("layout/fragment_splash_screen_0", R.layout.fragment_splash_screen);
      sKeys.put("layout/fragment_tasks_0", R.layout.fragment_tasks);
      sKeys.put("layout/fragment_tasks_details_0", R.layout.fragment_tasks_details);
      sKeys.put("layout/fragment_tasks_list_0", R.layout.fragment_tasks_list);
      sKeys.put("layout/fragment_team_name_0", R.layout.fragment_team_name);
      sKeys.put("layout/fragment_templates_0", R.layout.fragment_templates);
      sKeys.put("layout/fragment_transfer_ownership_0", R.layout.fragment_transfer_ownership);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/header_chat_details_navigation_drawer_0", R.layout.header_chat_details_navigation_drawer);
      sKeys.put("layout/info_dialog_0", R.layout.info_dialog);
      sKeys.put("layout/item_account_0", R.layout.item_account);
      sKeys.put("layout/item_add_roles_0", R.layout.item_add_roles);
      sKeys.put("layout/item_assign_item_0", R.layout.item_assign_item);
      sKeys.put("layout/item_assignee_0", R.layout.item_assignee);
      sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
      sKeys.put("layout/item_chat_0", R.layout.item_chat);
      sKeys.put("layout/item_chat_action_message_input_0", R.layout.item_chat_action_message_input);
      sKeys.put("layout/item_chat_action_message_output_0", R.layout.item_chat_action_message_output);
      sKeys.put("layout/item_chat_admin_message_0", R.layout.item_chat_admin_message);
      // Tag for item_chat_contact: its resource id maps to 101, so a binding built from this tag
      // comes from internalGetViewDataBinding2.
      sKeys.put("layout/item_chat_contact_0", R.layout.item_chat_contact);
      sKeys.put("layout/item_chat_contact_selected_0", R.layout.item_chat_contact_selected);
      sKeys.put("layout/item_chat_date_0", R.layout.item_chat_date);
      sKeys.put("layout/item_chat_member_0", R.layout.item_chat_member);
      sKeys.put("layout/item_chat_message_0", R.layout.item_chat_message);
      sKeys.put("layout/item_chat_out_message_0", R.layout.item_chat_out_message);
      sKeys.put("layout/item_chat_unread_messages_0", R.layout.item_chat_unread_messages);
      sKeys.put("layout/item_chat_voice_message_0", R.layout.item_chat_voice_message);
      sKeys.put("layout/item_chat_voice_message_input_0", R.layout.item_chat_voice_message_input);
      sKeys.put("layout/item_checklist_0", R.layout.item_checklist);
      sKeys.put("layout/item_checklist_item_create_0", R.layout.item_checklist_item_create);
      sKeys.put("layout/item_contact_invite_0", R.layout.item_contact_invite);
      sKeys.put("layout/item_contact_organisation_location_0", R.layout.item_contact_organisation_location);
      sKeys.put("layout/item_contact_organisation_role_0", R.layout.item_contact_organisation_role);
      sKeys.put("layout/item_create_team_contact_invite_0", R.layout.item_create_team_contact_invite);
      sKeys.put("layout/item_create_team_selected_contact_invite_0", R.layout.item_create_team_selected_contact_invite);
      sKeys.put("layout/item_failed_contact_invite_0", R.layout.item_failed_contact_invite);
      sKeys.put("layout/item_file_preview_0", R.layout.item_file_preview);
      sKeys.put("layout/item_form_0", R.layout.item_form);
      sKeys.put("layout/item_form_field_0", R.layout.item_form_field);
      sKeys.put("layout/item_form_field_settings_0", R.layout.item_form_field_settings);
      sKeys.put("layout/item_group_select_0", R.layout.item_group_select);
      sKeys.put("layout/item_group_selected_0", R.layout.item_group_selected);
      sKeys.put("layout/item_invitation_0", R.layout.item_invitation);
      sKeys.put("layout/item_invitation_main_0", R.layout.item_invitation_main);
      sKeys.put("layout/item_invite_0", R.layout.item_invite);
      sKeys.put("layout/item_invited_user_0", R.layout.item_invited_user);
      sKeys.put("layout/item_my_completed_task_0", R.layout.item_my_completed_task);
      sKeys.put("layout/item_my_organizations_0", R.layout.item_my_organizations);
      sKeys.put("layout/item_my_task_0", R.layout.item_my_task);
      sKeys.put("layout/item_organisation_location_0", R.layout.item_organisation_location);
      sKeys.put("layout/item_organisation_user_0", R.layout.item_organisation_user);
      sKeys.put("layout/item_organise_role_0", R.layout.item_organise_role);
      sKeys.put("layout/item_organizations_0", R.layout.item_organizations);
      sKeys.put("layout/item_other_completed_task_0", R.layout.item_other_completed_task);
      sKeys.put("layout/item_other_task_0", R.layout.item_other_task);
      sKeys.put("layout/item_people_0", R.layout.item_people);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_select_form_0", R.layout.item_select_form);
      sKeys.put("layout/item_select_multi_options_0", R.layout.item_select_multi_options);
      sKeys.put("layout/item_sub_sub_team_0", R.layout.item_sub_sub_team);
      sKeys.put("layout/item_subteam_team_0", R.layout.item_subteam_team);
      sKeys.put("layout/item_task_attachment_0", R.layout.item_task_attachment);
      sKeys.put("layout/item_team_0", R.layout.item_team);
      sKeys.put("layout/item_team_select_0", R.layout.item_team_select);
      sKeys.put("layout/item_team_selected_0", R.layout.item_team_selected);
      sKeys.put("layout/item_template_0", R.layout.item_template);
      sKeys.put("layout/item_user_avatar_0", R.layout.item_user_avatar);
      sKeys.put("layout/item_user_sub_sub_team_0", R.layout.item_user_sub_sub_team);
      sKeys.put("layout/item_user_subteam_team_0", R.layout.item_user_subteam_team);
      // Tag for item_user_team: its resource id maps to 151, the first number of the fourth block.
      sKeys.put("layout/item_user_team_0", R.layout.item_user_team);
      sKeys.put("layout/layout_advanced_settings_checkbox_0", R.layout.layout_advanced_settings_checkbox);
      sKeys.put("layout/layout_advanced_settings_date_time_0", R.layout.layout_advanced_settings_date_time);
      sKeys.put("layout/layout_advanced_settings_files_0", R.layout.layout_advanced_settings_files);
      sKeys.put("layout/layout_advanced_settings_multiply_options_0", R.layout.layout_advanced_settings_multiply_options);
      sKeys.put("layout/layout_advanced_settings_select_user_0", R.layout.layout_advanced_settings_select_user);
      sKeys.put("layout/layout_advanced_settings_single_option_0", R.layout.layout_advanced_settings_single_option);
      sKeys.put("layout/layout_advanced_settings_text_0", R.layout.layout_advanced_settings_text);
      sKeys.put("layout/layout_assign_to_0", R.layout.layout_assign_to);
      sKeys.put("layout/layout_assign_to_button_0", R.layout.layout_assign_to_button);
      sKeys.put("layout/layout_chat_file_0", R.layout.layout_chat_file);
      sKeys.put("layout/layout_chat_image_0", R.layout.layout_chat_image);
      sKeys.put("layout/layout_chat_nav_view_0", R.layout.layout_chat_nav_view);
      sKeys.put("layout/layout_chat_reply_0", R.layout.layout_chat_reply);
      sKeys.put("layout/layout_info_participant_0", R.layout.layout_info_participant);
      sKeys.put("layout/layout_options_single_option_0", R.layout.layout_options_single_option);
      sKeys.put("layout/layout_preview_checkbox_0", R.layout.layout_preview_checkbox);
      sKeys.put("layout/layout_preview_date_time_0", R.layout.layout_preview_date_time);
      sKeys.put("layout/layout_preview_files_0", R.layout.layout_preview_files);
      sKeys.put("layout/layout_preview_multy_options_0", R.layout.layout_preview_multy_options);
      sKeys.put("layout/layout_preview_ratings_0", R.layout.layout_preview_ratings);
      sKeys.put("layout/layout_preview_select_user_0", R.layout.layout_preview_select_user);
      sKeys.put("layout/layout_preview_signature_0", R.layout.layout_preview_signature);
      sKeys.put("layout/layout_preview_single_option_0", R.layout.layout_preview_single_option);
      sKeys.put("layout/layout_preview_text_0", R.layout.layout_preview_text);
      sKeys.put("layout/layout_reply_0", R.layout.layout_reply);
      sKeys.put("layout/new_group_chat_0", R.layout.new_group_chat);
      sKeys.put("layout/phone_edittext_0", R.layout.phone_edittext);
      sKeys.put("layout/rv_item_country_0", R.layout.rv_item_country);
      sKeys.put("layout/select_assegnee_dialog_0", R.layout.select_assegnee_dialog);
      sKeys.put("layout/select_form_dialog_0", R.layout.select_form_dialog);
      sKeys.put("layout/select_image_layout_0", R.layout.select_image_layout);
      sKeys.put("layout/selector_2_items_0", R.layout.selector_2_items);
      sKeys.put("layout/selector_3_items_0", R.layout.selector_3_items);
      // Last of the 185 entries. send_form_dialog's resource id maps to 185 in
      // INTERNAL_LAYOUT_ID_LOOKUP, and its binding is built by internalGetViewDataBinding3.
      sKeys.put("layout/send_form_dialog_0", R.layout.send_form_dialog);
    }
  }
}
