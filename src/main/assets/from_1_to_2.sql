ALTER TABLE project ADD COLUMN due_date_job_uuid BINARY(16);
ALTER TABLE project ADD COLUMN reminder_time_job_uuid BINARY(16);
