/*
 * Holds one training record as a plain bean: private fields, each with a getter and setter, and no
 * logic. Three fields carry @Note display names, and two of those also carry @NoteQuery.
 * GenerationJava and GenerationJsp both take this class as their entity. The first reads only its
 * simple name and package, and the second passes it to AnnotationUtil to build the page fields.
 */
package a;

import com.tallavel.generation.annotations.Note;
import com.tallavel.generation.annotations.NoteQuery;

import java.sql.Date;

public class CultivateEO {
	@Note(name="培训人")
	@NoteQuery
	private String cultivateName;	//培训人
	@Note(name="主办单位")
	private String sponsor;			//主办单位
	private String trainingContent;	//培训内容
	private String trainingMethod;	//培训方式
	private String trainingAddress;//培训地址
	@Note(name="培训时间")
	@NoteQuery
	private Date trainingDate;		//培训时间
	private String trainingWhom;	//培训对象
	private String trainingReason;	//选拔理由
	/**
	 * The fee is kept as free text, so no numeric format or range is enforced.
	 */
	private String trainingFee;	//培训费用
	private String departmentOpinion;//主管部门意见
	private String personalDepartmentOpinion;//人事部意见
	private String approveOpinion;	//批准部门意见
	public String getCultivateName() {
		return cultivateName;
	}
	public void setCultivateName(String cultivateName) {
		this.cultivateName = cultivateName;
	}
	public String getSponsor() {
		return sponsor;
	}
	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}
	public String getTrainingContent() {
		return trainingContent;
	}
	public void setTrainingContent(String trainingContent) {
		this.trainingContent = trainingContent;
	}
	public String getTrainingMethod() {
		return trainingMethod;
	}
	public void setTrainingMethod(String trainingMethod) {
		this.trainingMethod = trainingMethod;
	}
	public String getTrainingAddress() {
		return trainingAddress;
	}
	public void setTrainingAddress(String trainingAddress) {
		this.trainingAddress = trainingAddress;
	}
	/**
	 * Returns the stored Date object itself; Date is mutable, so a caller that changes it also
	 * changes this record.
	 */
	public Date getTrainingDate() {
		return trainingDate;
	}
	public void setTrainingDate(Date trainingDate) {
		this.trainingDate = trainingDate;
	}
	public String getTrainingWhom() {
		return trainingWhom;
	}
	public void setTrainingWhom(String trainingWhom) {
		this.trainingWhom = trainingWhom;
	}
	public String getTrainingReason() {
		return trainingReason;
	}
	public void setTrainingReason(String trainingReason) {
		this.trainingReason = trainingReason;
	}
	public String getTrainingFee() {
		return trainingFee;
	}
	public void setTrainingFee(String trainingFee) {
		this.trainingFee = trainingFee;
	}
	public String getDepartmentOpinion() {
		return departmentOpinion;
	}
	public void setDepartmentOpinion(String departmentOpinion) {
		this.departmentOpinion = departmentOpinion;
	}
	public String getPersonalDepartmentOpinion() {
		return personalDepartmentOpinion;
	}
	public void setPersonalDepartmentOpinion(String personalDepartmentOpinion) {
		this.personalDepartmentOpinion = personalDepartmentOpinion;
	}
	public String getApproveOpinion() {
		return approveOpinion;
	}
	public void setApproveOpinion(String approveOpinion) {
		this.approveOpinion = approveOpinion;
	}
	
}
